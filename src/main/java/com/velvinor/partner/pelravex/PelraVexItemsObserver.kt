/*
 * Feeds each emitted item list to the adapter, diffing old against new so only changed rows get
 * notified.
 */
package com.velvinor.partner.pelravex

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.pelravex.adapter.PelraVexItemsAdapter
import com.velvinor.partner.pelravex.model.PelraVexItem

class PelraVexItemsObserver(private val adapter: PelraVexItemsAdapter) : Observer<List<PelraVexItem>> {

    override fun onChanged(items: List<PelraVexItem>) {
        // Runs before the clear below, since the diff reads the adapter's current contents.
        val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback.Default(adapter.itemList, items))
        adapter.itemList.clear()
        adapter.itemList.addAll(items)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
