/*
 * An order's cart id, its available cart lines and its request lines.
 */
package com.velvinor.partner.domain

interface OrderSummary {
    val cartId: Int
    val availableItems: List<CartItems>
    val requestItems: List<RequestItem>
}
