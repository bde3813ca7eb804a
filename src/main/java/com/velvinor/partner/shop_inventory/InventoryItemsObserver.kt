/*
 * Applies a new list of editor items to the adapter by diffing it against the current list, then
 * scrolls to a focused product item if one exists.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.shop_inventory.model.EditInventoryItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem

class InventoryItemsObserver(private val fragment: EditInventoryFragment) : Observer<List<EditInventoryItem>?> {
    override fun onChanged(items: List<EditInventoryItem>?) {
        // A null list throws IllegalArgumentException instead of clearing the adapter.
        requireNotNull(items)
        val diffCallback: DiffUtil.Callback =
            SimpleDiffCallback.Default(
                fragment.adapter.itemList,
                items
            )
        // Computed before itemList is replaced, because the callback reads the old list; true
        // enables move detection.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)

        fragment.adapter.itemList.clear()
        fragment.adapter.itemList.addAll(items)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(fragment.adapter))

        // Only the first focused product item is used, and the scroll is posted to run later on
        // the UI thread rather than during this update.
        items.filterIsInstance<EditInventoryProductItem>()
            .find { it.isFocused }?.let { item ->
                fragment.binding.content.post(
                    ScrollToFocusedItemRunnable(
                        fragment,
                        item
                    )
                )
            }
    }
}
