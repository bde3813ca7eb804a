/*
 * Runs once for each created entry view holder and registers an EntryBindAction, built with the
 * select, delete and edit callbacks, as the holder's bind block. All later full and payload binds
 * then run through that one action.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.databinding.AddressesEntryItemBinding
import com.velvinor.partner.profile.model.AddressesEntryItem

internal class EntryViewHolderBinder(
    private val onAddressSelected: (addressId: Int) -> Unit,
    private val onAddressDelete: (addressId: Int) -> Unit,
    private val onAddressEdit: (addressId: Int) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AddressesEntryItem, AddressesEntryItemBinding>) -> Unit {

    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<AddressesEntryItem, AddressesEntryItemBinding>
    ) {
        viewHolder.bind(
            EntryBindAction(viewHolder, onAddressSelected, onAddressDelete, onAddressEdit)
        )
    }
}
