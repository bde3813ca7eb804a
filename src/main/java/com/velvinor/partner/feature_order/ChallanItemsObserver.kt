/*
 * Keeps the challan adapter's list in step with each new list, animating the change with DiffUtil.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.feature_order.adapter.ChallanItemsAdapter
import com.velvinor.partner.feature_order.model.ChallanItem

class ChallanItemsObserver(private val adapter: ChallanItemsAdapter) :
    Observer<List<ChallanItem>> {
    override fun onChanged(t: List<ChallanItem>) {
        // The diff is computed while adapter.itemList still holds the old items. The list is
        // replaced next, and only then are updates dispatched, so the adapter already holds the
        // new items when RecyclerView rebinds.
        val result =
            DiffUtil.calculateDiff(
                SimpleDiffCallback.Default(
                    adapter.itemList,
                    t
                )
            )
        adapter.itemList.clear()
        adapter.itemList.addAll(t)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
