/*
 * A product shown under a promoted category, with company and optional image.
 */
package com.velvinor.partner.domain

interface PromotedCategoryProduct {
    val productId: Int
    val productName: String
    val companyName: String
    val imagePath: String?
}
