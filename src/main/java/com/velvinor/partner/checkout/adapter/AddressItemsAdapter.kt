/*
 * Backs a RecyclerView of address rows, handing each row to one of six delegates registered in
 * init: progress, add button, shipping address, loading, header and error. The constructor's click
 * callbacks are passed into the delegates that raise them. The rows live in itemList, the same
 * list the adapter holds as items, so callers edit itemList and then notify the adapter.
 */
package com.velvinor.partner.checkout.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.checkout.delegate.AddressItemsDelegateFactory
import com.velvinor.partner.checkout.model.AddressItem
import com.velvinor.partner.domain.FailureType

class AddressItemsAdapter(
    onAddressSelected: (Int) -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit,
    onAddButtonClicked: () -> Unit,
    onEditButtonClicked: (Int) -> Unit
) : AbsDelegationAdapter<List<AddressItem>>() {

    /**
     * Assigned to items in init, so changes to this list are what the adapter displays. Callers
     * must notify the adapter after editing it.
     */
    internal val itemList: MutableList<AddressItem> = mutableListOf()

    /**
     * Key for change payloads that mark a partial rebind of a row's enabled state.
     */
    enum class Payload {
        ITEM_ENABLE_STATE
    }

    /**
     * The delegates manager gives each delegate a view type in the order added and uses the first
     * one that accepts an item.
     */
    init {
        items = itemList
        delegatesManager.addDelegate(AddressItemsDelegateFactory.createAddressProgressItemDelegate())
        delegatesManager.addDelegate(
            AddressItemsDelegateFactory.createAddressAddButtonItemDelegate(onAddButtonClicked)
        )
        delegatesManager.addDelegate(
            AddressItemsDelegateFactory.createShippingAddressItemDelegate(
                onAddressSelected,
                onEditButtonClicked
            )
        )
        delegatesManager.addDelegate(AddressItemsDelegateFactory.createLoadingAddressItemDelegate())

        delegatesManager.addDelegate(AddressItemsDelegateFactory.createAddressHeaderItemDelegate())

        delegatesManager.addDelegate(
            AddressItemsDelegateFactory.createAddressErrorItemDelegate(
                onErrorButtonClicked
            )
        )
    }

    /**
     * Reads itemList, which is the same instance as items after init.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

}
