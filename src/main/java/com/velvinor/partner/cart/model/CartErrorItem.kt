/*
 * Error-state cart row; any two error rows match in both identity and content, so differing
 * failureType values never count as a change.
 */
package com.velvinor.partner.cart.model

data class CartErrorItem(
    val failureType: com.velvinor.partner.domain.FailureType? = null
) : CartItem {
    override fun isSameItem(otherItem: CartItem): Boolean = otherItem is CartErrorItem
    override fun isSameContent(otherItem: CartItem): Boolean = otherItem is CartErrorItem
    override fun generatePayloadFor(differentItem: CartItem): Collection<Any>? = null

    enum class FailureType
}
