package com.velvinor.partner.price

/**
 * Amounts of one package line (count × package): [subTotal] before GST, [discount] taken off the
 * subtotal, [tax] the GST on what is left. [pricePerUnit] is the price of one base unit before
 * GST, and [applicableTax] the GST rate in percent.
 */
data class PackagePrice(
    val subTotal: Double,
    val tax: Double,
    val discount: Double,
    val pricePerUnit: Double,
    val applicableTax: Double
)
