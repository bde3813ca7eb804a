/*
 * Picks the searched location delegate only for SearchedLocationItem instances; the list and
 * position are ignored.
 */
package com.velvinor.partner.shop.delegate

import com.velvinor.partner.shop.model.SearchedLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

internal val SearchedLocationItemMatcher: (item: ShopLocationItem, items: List<*>, position: Int) -> Boolean =
    { item: ShopLocationItem, _: List<*>, _: Int ->
        item is SearchedLocationItem
    }
