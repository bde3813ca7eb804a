/*
 * A location row from a place search, identified for diffing by its place id.
 */
package com.velvinor.partner.shop.model

data class SearchedLocationItem(
    val town: String,
    val country: String,
    val placeId: String
) : ShopLocationItem {

    override fun isSameItem(otherItem: ShopLocationItem): Boolean {
        return otherItem is SearchedLocationItem
    }

    override fun isSameContent(otherItem: ShopLocationItem): Boolean {
        // Only placeId decides content equality, so a change in town or country alone is not
        // reported.
        return otherItem is SearchedLocationItem
                && otherItem.placeId == placeId
    }
}
