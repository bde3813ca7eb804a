/*
 * Describes each line of CartData.cartItems, one per package of a product, with its price,
 * discount, tax and stock data.
 */
package com.velvinor.partner.domain

/** One package line in the cart. status 0 is an item still in the cart. */
interface CartItems {
    /**
     * The line's own id, which CartRepository.updateCartItem takes to change its count or status.
     */
    val cartItemId: Int
    val productId: Int
    val packageId: Int
    val productName: String
    val productClass: String
    val image: String
    val companyName: String
    val quantity: Int
    val quantityLimit: Float
    val quantityBought: Float
    val initialQuantity: Int
    val units: String
    val unitNumber: Int
    val convertUnit: Float
    val sku: String
    val baseUnit: String
    val packagePrice: Float
    val discountPerUnitINR: Float
    val discountRate: Float
    val categoryDiscount: Float
    val tax: Float
    val status: Int
    val isInStock: Boolean
    val isRestricted: Boolean
    val isChanged: Boolean
}
