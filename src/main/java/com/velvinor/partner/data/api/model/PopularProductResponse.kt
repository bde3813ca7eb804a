/*
 * Holds one popular-product entry read from JSON: id, name and company are required, while rank,
 * unit and picture path may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularProductResponse(
    @Json(name = "pid") val id: Int,
    @Json(name = "pname") val name: String,
    @Json(name = "company") val companyName: String,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "unit") val unit: String?,
    @Json(name = "pic_path") val imagePath: String?,
)
