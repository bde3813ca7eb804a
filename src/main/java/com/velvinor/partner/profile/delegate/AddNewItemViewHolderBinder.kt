/*
 * Runs once for each created add-new view holder and registers an AddNewItemBindAction as its bind
 * block. Every later bind, full or payload-only, then goes through that action with the same
 * add-new callback.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.databinding.AddressesAddNewItemBinding
import com.velvinor.partner.profile.model.AddressesAddNewItem

internal class AddNewItemViewHolderBinder(
    private val onAddNewAddress: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AddressesAddNewItem, AddressesAddNewItemBinding>) -> Unit {
    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<AddressesAddNewItem, AddressesAddNewItemBinding>
    ) {
        viewHolder.bind(
            AddNewItemBindAction(viewHolder, onAddNewAddress)
        )
    }
}
