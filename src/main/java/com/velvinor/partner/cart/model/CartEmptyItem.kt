/*
 * Singleton cart row for the empty state; it matches only itself in both diff checks and yields no
 * payload.
 */
package com.velvinor.partner.cart.model

object CartEmptyItem : CartItem {
    override fun isSameItem(otherItem: CartItem): Boolean = otherItem is CartEmptyItem
    override fun isSameContent(otherItem: CartItem): Boolean = otherItem is CartEmptyItem
    override fun generatePayloadFor(differentItem: CartItem): Collection<Any>? = null
}
