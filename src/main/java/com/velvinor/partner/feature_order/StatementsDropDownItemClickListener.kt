/*
 * Passes the tapped drop-down entry to the given function. The position indexes dropDownItems, so
 * the list must follow the adapter's order.
 */
package com.velvinor.partner.feature_order

import android.view.View
import android.widget.AdapterView

class StatementsDropDownItemClickListener<T>(
    private val function: (T) -> Unit,
    private val dropDownItems: List<T>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val item = dropDownItems[position]
        function(item)
    }

}
