/*
 * Picks the saved location delegate only for SavedShopLocationItem instances; the list and
 * position are not used.
 */
package com.velvinor.partner.shop.delegate

import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

internal val SavedShopLocationItemMatcher: (item: ShopLocationItem, items: List<*>, position: Int) -> Boolean =
    { item: ShopLocationItem, _: List<*>, _: Int ->
        item is SavedShopLocationItem
    }
