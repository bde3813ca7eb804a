/*
 * Cart summary row with product and package counts and price figures; any two such rows count as
 * the same row, and their content is compared field by field.
 */
package com.velvinor.partner.cart.model

data class CartPriceDetailsItem(
        val numberOfProducts: Int,
        val numberOfPackages: Int,
        val subtotalPrice: Double,
        val discount: Double,
        val successReward: Double,
        val taxesPrice: Double,
        val totalPrice: Double
) : CartItem {
    enum class Payload {
        PACKAGES_CHANGED
    }

    override fun isSameItem(otherItem: CartItem): Boolean = otherItem is CartPriceDetailsItem
    /**
     * Each of the seven fields must be equal, with the Doubles compared exactly, so a total moving
     * from 9.99 to 10.0 alone counts as new content.
     */
    override fun isSameContent(otherItem: CartItem): Boolean {
        return if (otherItem !is CartPriceDetailsItem) {
            false
        } else {
            otherItem.numberOfProducts == numberOfProducts &&
                    otherItem.numberOfPackages == numberOfPackages &&
                    otherItem.subtotalPrice == subtotalPrice &&
                    otherItem.discount == discount &&
                    otherItem.successReward == successReward &&
                    otherItem.taxesPrice == taxesPrice &&
                    otherItem.totalPrice == totalPrice
        }
    }

    /**
     * A payload is returned only when totalPrice differs, e.g. 10.0 versus 12.5; a change in other
     * fields with an equal total returns null.
     */
    override fun generatePayloadFor(differentItem: CartItem): Collection<Payload>? {
        return if (differentItem is CartPriceDetailsItem &&
            differentItem.totalPrice != totalPrice
        ) {
            listOf(Payload.PACKAGES_CHANGED)
        } else {
            null
        }
    }
}
