/*
 * Holds promotion text tied to a category; only depotId is nullable.
 */
package com.velvinor.partner.data.database.entity

data class CategoryPromotionEntity(
    val id: Int,
    val text: String,
    val categoryId: Int,
    val depotId: Int?
)
