/*
 * Applies each new home item list to the adapter via a diff against its current contents, then
 * stops the refresh spinner.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.home.adapter.HomeItemsAdapter

class HomeItemsDiffObserver(private val fragment: HomeFragment) : Observer<List<HomeItem>?> {

    override fun onChanged(itemList: List<HomeItem>?) {
        val list = requireNotNull(itemList)
        val itemsAdapter: HomeItemsAdapter = fragment.itemsAdapter
        val callback = SimpleDiffCallback.Default(itemsAdapter.itemList, list)
        // Diffing must happen before the list is cleared, since it reads the old items; a null
        // emission throws at requireNotNull.
        val diffResult = DiffUtil.calculateDiff(callback)
        itemsAdapter.itemList.clear()
        itemsAdapter.itemList.addAll(list)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(itemsAdapter))
        fragment.binding.swipeToRefresh.isRefreshing = false
    }

}
