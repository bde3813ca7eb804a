/*
 * Syncs the feedback adapter with each new item list: diffs old rows against new ones, replaces
 * the adapter's backing list, then dispatches the diff so only changed rows update.
 */
package com.velvinor.partner.order_feedback

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.order_feedback.adapter.FeedbackItemsAdapter
import com.velvinor.partner.order_feedback.model.FeedbackItem

class CancelFeedbackItemsObserver(
    private val adapter: FeedbackItemsAdapter,
    private val fragment: CancelFeedbackFragment
) : Observer<List<FeedbackItem>> {
    override fun onChanged(items: List<FeedbackItem>) {
        // Computed before the clear below, because it reads the adapter's old rows from the same
        // list.
        val diff = DiffUtil.calculateDiff(
            PayloadDiffCallback.Default(
                adapter.itemList,
                items
            )
        )
        adapter.itemList.clear()
        adapter.itemList.addAll(items)
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        if (items.size > 1) {
            fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
