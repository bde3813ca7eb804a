/*
 * Claims a cart list entry for the product delegate only when it is a CartProductItem; the list
 * and position arguments are ignored.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartProductItem

internal object CartProductItemMatcher : (CartItem, List<CartItem>, Int) -> Boolean by { item: CartItem, _: List<CartItem>, _: Int ->
    item is CartProductItem
}
