/*
 * Data for a product list entry; imagePath may be null, and categoryName defaults to null.
 */
package com.velvinor.partner.home.delegate

data class ProductListItem(
    val productId: Int,
    val name: String,
    val companyName: String,
    val imagePath: String?,
    val categoryName: String? = null
)
