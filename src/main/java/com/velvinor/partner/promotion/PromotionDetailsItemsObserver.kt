/*
 * Pushes each new list of promotion detail items into the adapter, diffing it against the
 * adapter's current rows so only the changed rows are notified.
 */
package com.velvinor.partner.promotion

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.promotion.adapter.PromotionDetailsItemsAdapter
import com.velvinor.partner.promotion.model.PromotionDetailsItem

class PromotionDetailsItemsObserver(private val adapter: PromotionDetailsItemsAdapter) : Observer<List<PromotionDetailsItem>> {
    override fun onChanged(items: List<PromotionDetailsItem>) {
        // The diff must be computed before the list is replaced, because the callback compares
        // against the old contents still held in itemList.
        val result = DiffUtil.calculateDiff(SimpleDiffCallback.Default(adapter.itemList, items))
        // The list is swapped first so getItemCount already reports the new size when the
        // notifications below arrive.
        adapter.itemList.clear()
        adapter.itemList.addAll(items)

        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
