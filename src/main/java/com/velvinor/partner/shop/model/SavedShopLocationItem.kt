/*
 * A saved shop location row holding a town and an address, compared for list diffing.
 */
package com.velvinor.partner.shop.model

data class SavedShopLocationItem(
    val town: String,
    val address: String
) : ShopLocationItem {

    override fun isSameItem(otherItem: ShopLocationItem): Boolean {
        // Any two saved locations count as the same item, so rows are told apart only by content.
        return otherItem is SavedShopLocationItem
    }

    override fun isSameContent(otherItem: ShopLocationItem): Boolean {
        return otherItem is SavedShopLocationItem
                && otherItem.town == town
                && otherItem.address == address
    }
}
