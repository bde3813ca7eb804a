/*
 * Models one saved shipping-address row, identified by id. Content compares the enabled flag, the
 * selection flag and the address. Payloads report only selection and enable changes, so a change
 * to the address alone yields null.
 */
package com.velvinor.partner.profile.model

import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.profile.adapter.AddressesItemsAdapter

data class AddressesEntryItem(
        val id: Int,
        val address: ShippingAddress,
        var isSelected: Boolean,
        val isEnabled : Boolean = true
) : AddressesItem {

    override fun isSameItem(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesEntryItem && otherItem.id == this.id
    }

    override fun isSameContent(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesEntryItem
                && otherItem.isEnabled == this.isEnabled
                && otherItem.isSelected == this.isSelected
                && otherItem.address == this.address
    }

    override fun generatePayloadFor(differentItem: AddressesItem): Collection<Any>? {
        return when {
            differentItem !is AddressesEntryItem -> null
            else -> {
                val payloads = arrayListOf<Any>().apply {
                    if (differentItem.isSelected != isSelected) {
                        add(Payload.SELECTION_STATE_CHANGED)
                    }
                    if (differentItem.isEnabled != isEnabled) {
                        add(AddressesItemsAdapter.Payload.ITEM_ENABLE_STATE)
                    }
                }
                // Returns null rather than an empty list when neither flag differs. When both
                // differ the list has two entries, with selection first.
                return if (payloads.isEmpty()) null else payloads
            }
        }
    }

    /**
     * This payload belongs to this row, while enable-state markers come from the adapter's
     * Payload.
     */
    enum class Payload {
        SELECTION_STATE_CHANGED
    }
}
