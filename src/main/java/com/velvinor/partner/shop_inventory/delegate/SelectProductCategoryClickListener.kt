/*
 * Forwards a tap on a category button to onCategoryClicked with the category of the holder's
 * current item; the cast throws ClassCastException if another item type is bound.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryButtonItem

class SelectProductCategoryClickListener(
    private val onCategoryClicked: (Any) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        onCategoryClicked(
            (holder.item as SelectProductCategoryButtonItem).category
        )
    }
}
