/*
 * Mirrors each addresses list emitted by a LiveData into the adapter's item list and animates the
 * difference instead of reloading every row.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.profile.adapter.AddressesItemsAdapter
import com.velvinor.partner.profile.model.AddressesItem

internal class AddressesListObserver(private val adapter: AddressesItemsAdapter) : Observer<Any> {

    override fun onChanged(o: Any) {
        val list = o as List<AddressesItem>
        // The diff must be computed before the clear below, because it reads the old contents of
        // the same list that is then replaced.
        val diff = DiffUtil.calculateDiff(PayloadDiffCallback.Default(adapter.itemList, list))
        adapter.itemList.clear()
        adapter.itemList.addAll(list)
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
