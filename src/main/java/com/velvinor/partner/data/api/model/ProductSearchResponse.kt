/*
 * Holds one product search hit decoded by Moshi, with each JSON key mapped to a Kotlin name
 * through the Json annotations. The Kotlin names can differ from the keys, for example
 * technicalName and companyName. id, name, the three price floats and the dispatch fields are
 * non-null, while rank, unit and imagePath may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "product_technical_name") val technicalName: String,
    @Json(name = "prouct_rank") val rank: Int?,
    @Json(name = "CompName") val companyName: String,
    @Json(name = "unit") val unit: String?,
    @Json(name = "image") val imagePath: String?,
    @Json(name = "min_base_unit_price_inclusive_gst") val minBaseUnitPriceIncGst: Float,
    @Json(name = "min_base_unit_price_inc_dis_inc_gst")
    val minBaseUnitPriceIncDiscountInclusiveGst: Float,
    @Json(name = "min_base_unit_price_exclusive_gst")
    val minBaseUnitPriceExclusiveGst: Float,
    @Json(name = "dispatch_label") val dispatchLabel: String,
    @Json(name = "dispatch_from_day") val dispatchFromDay: Int,
    @Json(name = "dispatch_to_day") val dispatchToDay: Int
)
