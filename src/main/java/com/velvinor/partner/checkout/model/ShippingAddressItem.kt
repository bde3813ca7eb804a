/*
 * Wraps a shipping address as a selectable, enableable list entry and tells a list differ how two
 * versions compare. Identity rests on id alone; content compares selection, address and enabled
 * state. When content differs, a payload set names which flags flipped so only those need
 * rebinding.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.partner.checkout.adapter.AddressItemsAdapter
import com.velvinor.partner.domain.ShippingAddress

data class ShippingAddressItem(
        val id: Int,
        val address: ShippingAddress,
        var isSelected: Boolean,
        val isEnabled: Boolean = true
) : AddressItem {

    /**
     * Returns null when the other item is another type or neither flag differs, for example when
     * only the address changed; a flipped selection alone yields just SELECTION_STATE_CHANGED.
     */
    override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
        return if (differentItem is ShippingAddressItem) {
            val payloads = mutableSetOf<Any>()
            if (differentItem.isSelected != isSelected) {
                payloads.add(Payload.SELECTION_STATE_CHANGED)
            }
            if (differentItem.isEnabled != isEnabled) {
                payloads.add(AddressItemsAdapter.Payload.ITEM_ENABLE_STATE)
            }
            if (payloads.isNotEmpty()) {
                payloads
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * isSelected is mutable, so this result changes if either item's selection is set after
     * creation.
     */
    override fun isSameContent(otherItem: AddressItem): Boolean {
        return otherItem is ShippingAddressItem && otherItem.isSelected == isSelected && otherItem.address == address &&
                otherItem.isEnabled == isEnabled
    }

    override fun isSameItem(otherItem: AddressItem): Boolean {
        return otherItem is ShippingAddressItem && otherItem.id == id
    }

    enum class Payload {
        SELECTION_STATE_CHANGED
    }
}
