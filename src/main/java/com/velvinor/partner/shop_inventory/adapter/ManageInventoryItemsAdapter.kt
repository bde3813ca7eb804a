/*
 * Feeds a RecyclerView of inventory rows through one delegate per row type, all reading a single
 * mutable list. Callers pass new snapshots to updateItems, which diffs them against that list,
 * replaces its contents in place and then notifies the view.
 */
package com.velvinor.partner.shop_inventory.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.shop_inventory.delegate.ManageInventoryItemDelegateFactory
import com.velvinor.partner.shop_inventory.model.ManageInventoryItem

internal class ManageInventoryItemsAdapter(onAddProductClicked: () -> Unit = {},
                                           onEditProductClicked: (String) -> Unit = {}) :
    AbsDelegationAdapter<List<ManageInventoryItem>>() {

    val itemList: MutableList<ManageInventoryItem> = mutableListOf()

    init {
        // The base adapter keeps this same list object, so in-place changes made in updateItems
        // reach binding without reassigning items.
        items = itemList

        // View types are fixed integers registered out of order; false means reusing a type number
        // fails rather than replacing the earlier delegate.
        delegatesManager.addDelegate(0, false, ManageInventoryItemDelegateFactory.createStockYourShopTextItemDelegate())
        delegatesManager.addDelegate(4, false, ManageInventoryItemDelegateFactory.createTextItemDelegate())
        delegatesManager.addDelegate(1, false, ManageInventoryItemDelegateFactory.createAddProductItemDelegate(onAddProductClicked))
        delegatesManager.addDelegate(5, false, ManageInventoryItemDelegateFactory.createPlaceHolderItemDelegate())
        delegatesManager.addDelegate(2, false, ManageInventoryItemDelegateFactory.createPendingProductItemDelegate(onEditProductClicked))
        delegatesManager.addDelegate(3, false, ManageInventoryItemDelegateFactory.createStockProductItemDelegate(onEditProductClicked))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun updateItems(items: List<ManageInventoryItem>) {
        // The diff runs synchronously while itemList still holds the old rows; clearing first
        // would compare against an empty list.
        val result = DiffUtil.calculateDiff(SimpleDiffCallback.Default(
            itemList,
            items
        ))
        itemList.clear()
        itemList.addAll(items)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
