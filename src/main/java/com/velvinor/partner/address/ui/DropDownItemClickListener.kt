/*
 * Passes the item at the clicked position in dropDownItems to onItemSelected, so the list must
 * match the adapter's item order.
 */
package com.velvinor.partner.address.ui

import android.view.View
import android.widget.AdapterView

class DropDownItemClickListener<T>(
    private val onItemSelected: (T) -> Unit,
    private val dropDownItems: List<T>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        onItemSelected(dropDownItems[position])
    }
}
