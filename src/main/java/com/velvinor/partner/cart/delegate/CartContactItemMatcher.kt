/*
 * Returns true only for a CartContactItem; the item list and the position are ignored.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartContactItem
import com.velvinor.partner.cart.model.CartItem

internal object CartContactItemMatcher : (
    CartItem, List<CartItem>, Int
) -> Boolean by { item, _, _ ->
    item is CartContactItem
}
