/*
 * Moshi model for one recommended product: id, name and company are required, while rank, unit and
 * image path may be null or absent.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRecommendationResponse(
    @Json(name = "product_id")
    val id: Int,

    @Json(name = "product_name")
    val name: String,

    @Json(name = "company_name")
    val companyName: String,

    @Json(name = "rank")
    val rank: Int?,

    @Json(name = "product_unit")
    val unit: String?,

    @Json(name = "pic_path")
    val imagePath: String?,
)
