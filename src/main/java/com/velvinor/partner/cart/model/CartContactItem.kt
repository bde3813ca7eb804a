/*
 * Cart row holding a contact number; any two contact rows count as the same row, and their content
 * differs only when the numbers differ.
 */
package com.velvinor.partner.cart.model

data class CartContactItem(val contactNumber: String) : CartItem {
    override fun isSameItem(otherItem: CartItem): Boolean = otherItem is CartContactItem
    override fun isSameContent(otherItem: CartItem): Boolean {
        return otherItem is CartContactItem && contactNumber == otherItem.contactNumber
    }

    override fun generatePayloadFor(differentItem: CartItem): Collection<Any>? = null
}
