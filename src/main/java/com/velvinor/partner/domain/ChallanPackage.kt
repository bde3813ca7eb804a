/*
 * One package line of a Challan, with its total price and whether it has shipped.
 */
package com.velvinor.partner.domain

interface ChallanPackage {
    val id: Int
    val image: String
    val company: String
    val sku: String
    val totalPrice: Double
    val isShipped: Boolean
}
