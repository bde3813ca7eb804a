/*
 * Shows a list of shop locations, picking a saved-address header, searched-location or
 * saved-location layout for each entry through three registered delegates, and passes location
 * taps to the caller's callback. The adapter's items and getItemCount both read one internal
 * mutable list. updateItems diffs the old contents against the new ones, replaces the list's
 * contents, and then sends the computed changes to the RecyclerView.
 */
package com.velvinor.partner.shop.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.shop.delegate.ShopLocationtItemDelegateFactory
import com.velvinor.partner.shop.model.ShopLocationItem

class ShopLocationAdapter(
    private val onLocationClick: (ShopLocationItem) -> Unit
) : AbsDelegationAdapter<List<ShopLocationItem>>() {

    private val itemList = mutableListOf<ShopLocationItem>()

    init {
        delegatesManager.addDelegate(
            ShopLocationtItemDelegateFactory.createSavedAddressHeaderItemDelegate()
        )
        delegatesManager.addDelegate(
            ShopLocationtItemDelegateFactory.createSearchedLocationItemDelegate(onLocationClick)
        )
        delegatesManager.addDelegate(
            ShopLocationtItemDelegateFactory.createSavedShopLocationItemDelegate(onLocationClick)
        )
        // Points the delegation adapter at the same list object, so updateItems can change the
        // contents in place without assigning items again.
        items = itemList
    }

    override fun getItemCount(): Int = itemList.size

    fun updateItems(items: List<ShopLocationItem>) {
        // calculateDiff runs at once, so it compares itemList's old entries before the lines below
        // replace them.
        val diffResult = DiffUtil.calculateDiff(
            SimpleDiffCallback.Default(
                itemList,
                items
            )
        )

        itemList.clear()
        itemList.addAll(items)

        // Sent only after the list is replaced, so each notification matches what getItemCount now
        // reports.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
