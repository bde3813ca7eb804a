/*
 * Picks the header delegate for an item only when it is a SavedAddressHeaderItem, ignoring the
 * list and position.
 */
package com.velvinor.partner.shop.delegate

import com.velvinor.partner.shop.model.SavedAddressHeaderItem
import com.velvinor.partner.shop.model.ShopLocationItem

internal val SavedAddressHeaderItemMatcher: (item: ShopLocationItem, items: List<*>, position: Int) -> Boolean = { item: ShopLocationItem, _: List<*>, _: Int ->
    item is SavedAddressHeaderItem
}
