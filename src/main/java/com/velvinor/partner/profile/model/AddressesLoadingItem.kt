/*
 * Single loading-row instance that matches only itself by type, always has equal content and never
 * supplies a change payload.
 */
package com.velvinor.partner.profile.model

object AddressesLoadingItem : AddressesItem {

    override fun isSameItem(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesLoadingItem
    }

    override fun isSameContent(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesLoadingItem
    }

    override fun generatePayloadFor(differentItem: AddressesItem): Collection<Any>? {
        return null
    }
}
