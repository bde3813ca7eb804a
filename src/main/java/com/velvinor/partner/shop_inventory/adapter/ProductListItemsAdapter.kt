/*
 * Shows product, empty-state and loading rows from one list, each type bound by its own delegate.
 * updateItems diffs a new snapshot against the held list, swaps the contents in place and
 * dispatches the changes.
 */
package com.velvinor.partner.shop_inventory.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.shop_inventory.delegate.ProductListItemDelegateFactory
import com.velvinor.partner.shop_inventory.model.ProductListItem
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

internal class ProductListItemsAdapter(onProductClicked: (ProductListProductItem) -> Unit) :
    AbsDelegationAdapter<List<ProductListItem>>() {

    val itemList: MutableList<ProductListItem> = mutableListOf()

    init {
        items = itemList

        delegatesManager.addDelegate(0, false, ProductListItemDelegateFactory.createProductItemBindingDelegate(onProductClicked))
        delegatesManager.addDelegate(1, false, ProductListItemDelegateFactory.createEmptyItemBindingDelegate())
        delegatesManager.addDelegate(2, false, ProductListItemDelegateFactory.createLoadingItemBindingDelegate())
    }

    override fun getItemCount(): Int {
        // The count comes from the same list object the base adapter binds from, so sizes and
        // bound positions agree.
        return itemList.size
    }

    fun updateItems(items: List<ProductListItem>) {
        // Diffing happens while itemList still holds the old rows; updates are dispatched only
        // after the new rows are copied in, so the view reads the new list when notified.
        val result = DiffUtil.calculateDiff(
            PayloadDiffCallback.Default(
                itemList,
                items
            )
        )
        itemList.clear()
        itemList.addAll(items)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
