/*
 * Backs a RecyclerView list of address rows from one mutable list that the delegation adapter also
 * reads. Each kind of row gets its own delegate, and each callback passed in goes to the delegate
 * for its row kind.
 */
package com.velvinor.partner.profile.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.profile.delegate.AddressesItemDelegateFactory
import com.velvinor.partner.profile.model.AddressesItem

internal class AddressesItemsAdapter(
    onAddressSelected: (index: Int) -> Unit,
    onAddNewAddress: () -> Unit,
    onAddressDelete: (index: Int) -> Unit,
    onAddressEdit: (index: Int) -> Unit,
    onErrorButtonClicked: (failureType: FailureType) -> Unit,
) : AbsDelegationAdapter<List<AddressesItem>>() {
    enum class Payload {
        ITEM_ENABLE_STATE,
    }
    /**
     * Assigned as the adapter's items in init, so callers edit this list in place and then notify
     * the adapter. getItemCount reads it directly.
     */
    val itemList = mutableListOf<AddressesItem>()
    override fun getItemCount(): Int {
        return itemList.size
    }
    init {
        this.items = itemList
        with(delegatesManager) {
            // Registration order sets each delegate's view type, and the first delegate that
            // claims an item renders it.
            addDelegate(AddressesItemDelegateFactory.createAddressesOverlineItemDelegate())
            addDelegate(AddressesItemDelegateFactory.createAddressesLoadingItemDelegate())
            addDelegate(
                AddressesItemDelegateFactory.createAddressesEntryItemDelegate(
                    onAddressSelected,
                    onAddressDelete,
                    onAddressEdit,
                )
            )
            addDelegate(AddressesItemDelegateFactory.createAddressesAddNewItemDelegate(onAddNewAddress))
            addDelegate(AddressesItemDelegateFactory.createAddressesErrorItemDelegate(onErrorButtonClicked))
        }
    }
}
