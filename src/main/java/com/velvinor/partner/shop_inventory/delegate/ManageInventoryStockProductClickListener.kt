/*
 * Forwards a tap on a stock product row to onEditProductClicked with that row's variant ID. The ID
 * is read from the holder's current item at click time, and the cast throws if another item type
 * is bound.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockProductItem

class ManageInventoryStockProductClickListener(
    private val onEditProductClicked: (Any) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        onEditProductClicked(
            (holder.item as ManageInventoryStockProductItem).product.variant.variantId
        )
    }
}
