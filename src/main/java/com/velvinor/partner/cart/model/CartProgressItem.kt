/*
 * Singleton progress-state cart row that matches only itself in both diff checks and yields no
 * payload.
 */
package com.velvinor.partner.cart.model

object CartProgressItem : CartItem {
    override fun isSameItem(otherItem: CartItem): Boolean = otherItem is CartProgressItem
    override fun isSameContent(otherItem: CartItem): Boolean = otherItem is CartProgressItem
    override fun generatePayloadFor(differentItem: CartItem): Collection<Any>? = null
}
