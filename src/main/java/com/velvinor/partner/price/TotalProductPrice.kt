package com.velvinor.partner.price

/**
 * Totals of one product: [price] = [subTotal] − [discount] + [tax] − [categoryDiscount], where the
 * category discount is a percentage of the subtotal after the package discounts.
 */
data class TotalProductPrice(
    val subTotal: Double,
    val tax: Double,
    val discount: Double,
    val price: Double,
    val categoryDiscount: Double
)
