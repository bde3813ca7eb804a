/*
 * Keeps the address adapter's backing list in step with each observed value. It diffs the old list
 * against the new one before swapping the contents, so RecyclerView receives fine-grained change
 * notifications.
 */
package com.velvinor.partner.checkout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.checkout.adapter.AddressItemsAdapter
import com.velvinor.partner.checkout.model.AddressItem

/**
 * Items in the list value observer
 */
internal class AddressItemsObserver(
    private val adapter: AddressItemsAdapter
) : Observer<List<AddressItem>?> {

    override fun onChanged(value: List<AddressItem>?) {
        // A null value becomes an empty list, so every current row is removed.
        val newItems = value.orEmpty()
        // The diff must run before the list is cleared, because the callback reads the adapter's
        // old contents.
        val diffResult = DiffUtil.calculateDiff(PayloadDiffCallback.Default(adapter.itemList, newItems))
        adapter.itemList.clear()
        adapter.itemList.addAll(newItems)
        diffResult.dispatchUpdatesTo(adapter)
    }

}
