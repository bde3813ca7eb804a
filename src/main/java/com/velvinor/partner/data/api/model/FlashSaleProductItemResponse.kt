/*
 * Holds one flash-sale product decoded from the API, mapping snake_case JSON keys to properties.
 * imagePath and unit are the only nullable properties, so every other key must be present and
 * non-null for decoding to succeed.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashSaleProductItemResponse(
    @Json(name = "product_id") val id: Int,
    @Json(name = "sale_type") val saleType: String,
    @Json(name = "product_name") val name: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "pic_path") val imagePath: String?,
    @Json(name = "product_unit") val unit: String?,
    @Json(name = "min_base_unit_price_exclusive_gst") val min_base_unit_price_exclusive_gst: Float,
    @Json(name = "price") val price: Float,
    @Json(name = "label") val label: String,
    @Json(name = "dispatch_from_day") val dispatch_from_day: Int,
    @Json(name = "dispatch_to_day") val dispatch_to_day: Int,
)
