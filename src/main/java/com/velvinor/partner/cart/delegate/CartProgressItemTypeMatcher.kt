/*
 * Selects the rows the progress delegate handles: true only for CartProgressItem instances,
 * regardless of the surrounding list or the position.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartProgressItem

object CartProgressItemTypeMatcher :
    (@JvmSuppressWildcards CartItem, @JvmSuppressWildcards List<CartItem>, Int) -> Boolean {
    override fun invoke(item: CartItem, list: List<CartItem>, position: Int): Boolean {
        return item is CartProgressItem
    }
}
