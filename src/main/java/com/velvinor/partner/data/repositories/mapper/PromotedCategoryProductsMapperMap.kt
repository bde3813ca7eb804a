/*
 * Converts one promoted category product from the API into a database entity, tagging it with the
 * given category id and turning its image path into a full URL.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PromotedCategoryProductResponse
import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity

suspend fun PromotedCategoryProductResponse.map(
    categoryId: Int,
    baseUrl: String
): PromotedCategoryProductEntity {
    // A null or empty path stays null instead of becoming a bare "$baseUrl/"; e.g. "img/a.png"
    // becomes "<baseUrl>/img/a.png".
    val imageUrl = this.imagePath?.takeIf { it.isNotEmpty() }?.let { "$baseUrl/$it" }
    return PromotedCategoryProductEntity(
        productId = this.id,
        categoryId = categoryId,
        productName = this.productName,
        productTechnicalName = this.productTechnicalName,
        companyName = this.companyName,
        imagePath = imageUrl,
        countOrdered = this.countOrdered
    )
}
