/*
 * Single header entry in the shop location list that matches only itself in diff checks.
 */
package com.velvinor.partner.shop.model

object SavedAddressHeaderItem : ShopLocationItem {

    override fun isSameItem(otherItem: ShopLocationItem): Boolean {
        return otherItem is SavedAddressHeaderItem
    }

    override fun isSameContent(otherItem: ShopLocationItem): Boolean {
        // Equality with this single instance is identity, so the header always reports unchanged
        // content.
        return otherItem is SavedAddressHeaderItem && otherItem == this
    }
}
