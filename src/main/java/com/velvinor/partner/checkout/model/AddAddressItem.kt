/*
 * Models the "add address" entry of an address list, whose only state is whether it is enabled.
 * Any two instances count as the same item. A change in the enabled flag is reported as a single
 * targeted payload.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.partner.checkout.adapter.AddressItemsAdapter

data class AddAddressItem(val isEnabled: Boolean = true) : AddressItem {

    override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
        // Returns ITEM_ENABLE_STATE only when the other item is also an AddAddressItem with a
        // different flag; any other type, or an equal flag, gives null.
        val otherItem = differentItem as? AddAddressItem
        return when {
            otherItem != null && otherItem.isEnabled != isEnabled -> listOf(AddressItemsAdapter.Payload.ITEM_ENABLE_STATE)
            else -> null
        }
    }

    /**
     * Two AddAddressItem instances match when their isEnabled is equal.
     */
    override fun isSameContent(otherItem: AddressItem): Boolean = otherItem is AddAddressItem && otherItem.isEnabled == isEnabled
    override fun isSameItem(otherItem: AddressItem): Boolean = otherItem is AddAddressItem
}
