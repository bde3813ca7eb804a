package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Store category, possibly with nested child categories.
 *
 * API fields: category_id, category_name, root_category_name, thumbnail, productCount,
 * category_discount, ranking, children (recursive, empty when absent).
 *
 * [imagePath] is the API "thumbnail" path.
 */
@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "category_id") val id: Int,
    @Json(name = "category_name") val name: String,
    @Json(name = "root_category_name") val rootCategoryName: String,
    @Json(name = "thumbnail") val imagePath: String?,
    @Json(name = "productCount") val productCount: Int,
    @Json(name = "category_discount") val categoryDiscount: Float,
    @Json(name = "ranking") val ranking: Int,
    @Json(name = "children") val children: List<CategoryResponse> = emptyList()
)
