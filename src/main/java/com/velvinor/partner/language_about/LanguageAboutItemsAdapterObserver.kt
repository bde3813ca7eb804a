/*
 * Keeps a LanguageAboutItemsAdapter in step with a LiveData list. Each emitted list is diffed
 * against the adapter's itemList and copied into it, and the resulting insert, remove, move and
 * change events are sent to the adapter.
 */
package com.velvinor.partner.language_about

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.language_about.adapter.LanguageAboutItemsAdapter
import com.velvinor.partner.language_about.model.LanguageAboutItem

class LanguageAboutItemsAdapterObserver(
    private val adapter: LanguageAboutItemsAdapter
) : Observer<List<LanguageAboutItem>> {

    override fun onChanged(items: List<LanguageAboutItem>) {
        // calculateDiff runs before itemList is cleared, so it compares against the adapter's
        // previous contents.
        val diffResult = DiffUtil.calculateDiff(PayloadDiffCallback.Default(adapter.itemList, items))
        adapter.itemList.clear()
        adapter.itemList.addAll(items)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
