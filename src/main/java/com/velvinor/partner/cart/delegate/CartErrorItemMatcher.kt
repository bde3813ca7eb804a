/*
 * Returns true only for a CartErrorItem; the item list and the position are ignored.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartErrorItem
import com.velvinor.partner.cart.model.CartItem

internal object CartErrorItemMatcher : (
    CartItem, List<CartItem>, Int
) -> Boolean by { item, _, _ ->
    item is CartErrorItem
}
