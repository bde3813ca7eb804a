/*
 * Plain holder of a product's ID, name, company and optional image URL.
 */
package com.velvinor.partner.shop_inventory.model

data class ProductAvailabilityCheckProduct(
    val id: String,
    val name: String,
    val company: String,
    val imageUrl: String?,
)
