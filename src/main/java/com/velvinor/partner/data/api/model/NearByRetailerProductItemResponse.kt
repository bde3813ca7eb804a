/*
 * Maps one product JSON object onto Kotlin properties, each read from the snake_case key in its
 * @Json annotation; both prices are required, while rank, unit and imagePath may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through NearByRetailerProductItemResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NearByRetailerProductItemResponse(
    @Json(name = "product_id")
    val id: Int,
    @Json(name = "product_name")
    val name: String,
    @Json(name = "product_technical_name")
    val technicalName: String? = "",
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "rank")
    val rank: Int?,
    @Json(name = "product_unit")
    val unit: String?,
    @Json(name = "pic_path")
    val imagePath: String?,
    @Json(name = "min_base_unit_price_inclusive_gst")
    val minBaseUnitPriceIncGst: Float,
    @Json(name = "min_base_unit_price_inc_dis_inc_gst")
    val minBaseUnitPriceIncDiscountInclusiveGst: Float,
)
