/*
 * Binds an address entry row. A full bind sets the row click, the three-line address text, the
 * edit and delete callbacks, and the selected and enabled looks. A payload bind redraws only the
 * parts the payloads name. The click handlers read the holder's item when clicked, so a recycled
 * row reports the address it shows at that moment.
 */
package com.velvinor.partner.profile.delegate

import android.text.SpannableStringBuilder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.adapter.AddressesItemsAdapter
import com.velvinor.partner.profile.databinding.AddressesEntryItemBinding
import com.velvinor.partner.profile.model.AddressesEntryItem

class EntryBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<AddressesEntryItem, AddressesEntryItemBinding>,
    private val onAddressSelected: (addressId: Int) -> Unit,
    private val onAddressDelete: (addressId: Int) -> Unit,
    private val onAddressEdit: (addressId: Int) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloadHolder: List<Any>) {
        if (payloadHolder.isEmpty()) {
            viewHolder.binding.rootView.setOnClickListener {
                onAddressSelected(viewHolder.item.address.id)
            }
            // Three lines: street and town, sub-district and district, state and pin code
            val address = viewHolder.item.address
            // For example, address "12 Main Rd", town "Alpha", sub-district "B", district "C",
            // state "D" and pin 560001 give "12 Main Rd, Alpha", then "B, C", then "D 560001".
            val builder = SpannableStringBuilder()
            builder.append(address.address).append(", ").append(address.town)
            builder.append(System.lineSeparator())
            builder.append(address.subDistrict).append(", ").append(address.district)
            builder.append(System.lineSeparator())
            builder.append(address.state).append(" ").append(address.pinCode.toString())
            viewHolder.binding.rootView.text = builder
            viewHolder.binding.rootView.onDeleteClicked = EntryDeleteClick(onAddressDelete, viewHolder)
            viewHolder.binding.rootView.onEditClicked = EntryEditClick(onAddressEdit, viewHolder)
            // A selected entry shows as checked, hides its delete button and ignores row clicks,
            // so the current selection can be neither picked again nor deleted.
            viewHolder.binding.rootView.setChecked(viewHolder.item.isSelected)
            viewHolder.binding.rootView.hideDeleteButton(viewHolder.item.isSelected)
            viewHolder.binding.rootView.isClickable = !viewHolder.item.isSelected
            // Edit and delete follow the item's enabled flag, independent of selection.
            viewHolder.binding.rootView.binding.editButton.isEnabled = viewHolder.item.isEnabled
            viewHolder.binding.rootView.binding.deleteButton.isEnabled = viewHolder.item.isEnabled
        } else {
            // Every payload is read; each must be a collection, else the cast throws.
            val payloads = payloadHolder.flatMap { it as Collection<*> }
            // Repeats the three selection updates from the full bind, so changes to one place must
            // be made in the other too.
            if (payloads.contains(AddressesEntryItem.Payload.SELECTION_STATE_CHANGED)) {
                viewHolder.binding.rootView.setChecked(viewHolder.item.isSelected)
                viewHolder.binding.rootView.isClickable = !viewHolder.item.isSelected
                viewHolder.binding.rootView.hideDeleteButton(viewHolder.item.isSelected)
            }
            // Enable-state changes touch only the edit and delete buttons; row clickability stays
            // tied to selection.
            if (payloads.contains(AddressesItemsAdapter.Payload.ITEM_ENABLE_STATE)) {
                val isEnabled = viewHolder.item.isEnabled
                viewHolder.binding.rootView.binding.editButton.isEnabled = isEnabled
                viewHolder.binding.rootView.binding.deleteButton.isEnabled = isEnabled
            }
        }
    }
}
