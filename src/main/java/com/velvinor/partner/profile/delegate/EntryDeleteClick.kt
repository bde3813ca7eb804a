/*
 * Delete callback given to the address view. When run, it passes the id of the item the view
 * holder holds at that moment, so a rebound row deletes its current address.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.databinding.AddressesEntryItemBinding
import com.velvinor.partner.profile.model.AddressesEntryItem

internal class EntryDeleteClick(
    private val onAddressDelete: (addressId: Int) -> Unit,
    private val viewHolder: AdapterDelegateViewBindingViewHolder<AddressesEntryItem, AddressesEntryItemBinding>
) : () -> Unit {
    override fun invoke() {
        onAddressDelete(viewHolder.item.address.id)
    }
}
