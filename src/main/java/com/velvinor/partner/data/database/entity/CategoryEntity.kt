/*
 * Holds one product category row, exposed as ProductCategory.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.ProductCategory

/**
 * id, parentCategoryId and ranking are not ProductCategory members, so domain code cannot read
 * them.
 */
data class CategoryEntity(
    val id: Int,
    override val categoryId: Int,
    val parentCategoryId: Int,
    override val imagePath: String?,
    override val name: String,
    override val rootCategoryName: String,
    override val productCount: Int,
    override val categoryDiscount: Float,
    val ranking: Int
) : ProductCategory
