/*
 * The cart that CartRepository.getCartFromDB emits from its local copy, as its lines.
 */
package com.velvinor.partner.domain

interface CartData {
    val cartItems: List<CartItems>
}
