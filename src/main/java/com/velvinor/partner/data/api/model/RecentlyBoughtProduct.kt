/*
 * Models one recently bought product as the API sends it, with Moshi mapping each snake_case JSON
 * key to a property and generating the adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only technicalName and imagePath may be absent from the JSON; they then default to an empty
 * string and null.
 */
@JsonClass(generateAdapter = true)
data class RecentlyBoughtProduct(
    @Json(name = "product_id") val id: Int,
    @Json(name = "product_name") val name: String,
    @Json(name = "product_technical_name") val technicalName: String? = "",
    @Json(name = "company_name") val companyName: String,
    @Json(name = "unit") val unit: String,
    @Json(name = "pic_path") val imagePath: String? = null,
    @Json(name = "min_base_unit_price_inclusive_gst") val minBaseUnitPriceIncGst: Float,
    @Json(name = "min_base_unit_price_inc_dis_inc_gst") val minBaseUnitPriceIncDiscountInclusiveGst: Float,
)
