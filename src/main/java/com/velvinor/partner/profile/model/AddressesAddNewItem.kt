/*
 * Models the add-new-address row. Any two such rows count as the same item. Their content differs
 * only by isEnabled, and a flipped flag yields an enable-state payload.
 */
package com.velvinor.partner.profile.model

import com.velvinor.partner.profile.adapter.AddressesItemsAdapter

data class AddressesAddNewItem(
        val isEnabled: Boolean = true
) : AddressesItem {

    override fun isSameItem(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesAddNewItem
    }

    override fun isSameContent(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesAddNewItem && otherItem.isEnabled == this.isEnabled
    }

    override fun generatePayloadFor(differentItem: AddressesItem): Collection<Any>? {
        return when {
            differentItem !is AddressesAddNewItem -> null
            // For example, an old disabled row against a new enabled one gives a one-entry list,
            // and equal flags fall through to null.
            differentItem.isEnabled != this.isEnabled -> listOf(AddressesItemsAdapter.Payload.ITEM_ENABLE_STATE)
            else -> null
        }
    }
}
