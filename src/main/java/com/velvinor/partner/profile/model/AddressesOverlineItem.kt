/*
 * Single overline-row instance that matches only itself by type, always has equal content and
 * returns no payload.
 */
package com.velvinor.partner.profile.model

object AddressesOverlineItem : AddressesItem {

    override fun isSameItem(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesOverlineItem
    }

    override fun isSameContent(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesOverlineItem
    }

    override fun generatePayloadFor(differentItem: AddressesItem): Collection<Any>? {
        return null
    }
}
