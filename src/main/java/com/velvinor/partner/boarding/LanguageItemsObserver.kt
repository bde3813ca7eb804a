/*
 * Keeps the language list adapter in step with each emitted list. The new list is diffed against
 * the adapter's current items, copied into its backing list, and the changes are then dispatched
 * as RecyclerView notifications.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.boarding.adapter.LanguageItemsAdapter
import com.velvinor.partner.boarding.model.LanguageItem

class LanguageItemsObserver(
    private val adapter: LanguageItemsAdapter
) : Observer<List<LanguageItem>> {

    override fun onChanged(value: List<LanguageItem>) {
        // The diff is calculated first because it is handed adapter.itemList itself, which is
        // cleared just below.
        val diff = DiffUtil.calculateDiff(
            PayloadDiffCallback.Default(adapter.itemList, value)
        )
        adapter.itemList.clear()
        adapter.itemList.addAll(value)
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
