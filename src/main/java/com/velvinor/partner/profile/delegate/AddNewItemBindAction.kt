package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.adapter.AddressesItemsAdapter
import com.velvinor.partner.profile.databinding.AddressesAddNewItemBinding
import com.velvinor.partner.profile.model.AddressesAddNewItem

class AddNewItemBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<AddressesAddNewItem, AddressesAddNewItemBinding>,
    private val onAddNewAddress: () -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloadHolder: List<Any>) {
        // An empty payload list means a full bind, where the click listener and enabled state are set.
        if (payloadHolder.isEmpty()) {
            viewHolder.binding.addNewButton.setOnClickListener {
                onAddNewAddress()
            }
            viewHolder.binding.addNewButton.isEnabled = viewHolder.item.isEnabled
        } else {
            // Every payload is read, and each must be a collection or the cast throws.
            val payloads = payloadHolder.flatMap { it as Collection<*> }

            if (payloads.contains(AddressesItemsAdapter.Payload.ITEM_ENABLE_STATE)) {
                viewHolder.binding.addNewButton.isEnabled = viewHolder.item.isEnabled
            }
        }
    }
}
