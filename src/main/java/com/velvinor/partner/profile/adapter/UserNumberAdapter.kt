/*
 * Shows number rows from one shared mutable list, rendering each item with either the primary or
 * the alternate delegate.
 */
package com.velvinor.partner.profile.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.profile.delegate.UserNumberDelegateFactory
import com.velvinor.partner.profile.model.UserNumberItem

internal class UserNumberAdapter(
    onRemoveClicked: (index: Int) -> Unit,
    onVerifyClicked: (index: Int, number: String) -> Unit,
) : AbsDelegationAdapter<List<UserNumberItem>>() {
    /**
     * Set as items below, so in-place edits here are what both binding and getItemCount see.
     */
    val itemList = mutableListOf<UserNumberItem>()
    override fun getItemCount(): Int {
        return itemList.size
    }
    init {
        this.items = itemList
        with(delegatesManager) {
            addDelegate(UserNumberDelegateFactory.createPrimaryNumberItemDelegate())
            // Only alternate rows get callbacks, and onVerifyClicked passes the number text along
            // with the row index.
            addDelegate(
                UserNumberDelegateFactory.createAlternateNumberItemDelegate(
                    onRemoveClicked,
                    onVerifyClicked,
                )
            )
        }
    }
}
