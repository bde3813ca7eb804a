/*
 * Carries a popular product as a ProductRecommendation, while rank and unit exist only on this
 * entity.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.ProductRecommendation

data class PopularProductsEntity(
        override val productId: Int,
        override val name: String,
        val rank: Int,
        override val companyName: String,
        val unit: String?,
        override val imagePath: String?,
) : ProductRecommendation
