/*
 * A product category with its root name, product count, discount and optional image.
 */
package com.velvinor.partner.domain

interface ProductCategory {
    val categoryId: Int
    val imagePath: String?
    val name: String
    val rootCategoryName: String
    val productCount: Int
    val categoryDiscount: Float
}
