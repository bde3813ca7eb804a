/*
 * Applies each new list of user numbers to the fragment's adapter with DiffUtil, so only changed
 * rows are updated.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.velvinor.partner.profile.model.UserNumberItem
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

class UserNumbersDiffObserver(
    private val fragment: EditProfileFragment
) : Observer<List<UserNumberItem>> {

    override fun onChanged(newList: List<UserNumberItem>) {
        // The diff is calculated while the adapter still holds the old list. Replacing the list
        // first would compare the new list with itself and produce no updates.
        newList.also { list ->
            fragment.adapter.also { adapter ->
                DiffUtil.calculateDiff(
                    SimpleDiffCallback.Default(
                        adapter.itemList,
                        list
                    )
                ).also { diffResult ->
                    adapter.itemList.clear()
                    adapter.itemList.addAll(list)
                    // The updates are sent after the list is replaced, so the adapter reads the
                    // new items when it rebinds.
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
            }
        }
    }
}
