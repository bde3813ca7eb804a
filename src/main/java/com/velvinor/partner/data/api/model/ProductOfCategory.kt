/*
 * Holds one product entry read from JSON by Moshi, each property bound to the snake_case key in
 * its @Json annotation. It covers naming, GST, discount rates, minimum unit prices with and
 * without GST or discount, package count and a dispatch day window.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only technicalName, description, unit and imagePath accept null; every other property must be
 * present and non-null, or reading fails.
 */
@JsonClass(generateAdapter = true)
data class ProductOfCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "product_technical_name")
    val technicalName : String?,
    @Json(name = "company")
    val companyName: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "unit")
    val unit: String?,
    @Json(name = "pic_path")
    val imagePath: String?,
    @Json(name = "gst")
    val goodsAndServiceTax: Float,
    @Json(name = "discount_rate")
    val discountRate: Float,
    @Json(name = "category_discount")
    val categoryDiscount: Float,
    @Json(name = "discount_per_unit_in_inr")
    val discountPerUnitInInr: Float,
    @Json(name = "packagesCount")
    val packagesCount: Int,
    @Json(name = "min_base_unit_price_inclusive_gst")
    val minBaseUnitPriceIncGst: Float,
    @Json(name = "min_base_unit_price_exclusive_gst")
    val minBaseUnitPriceExcGst: Float,
    @Json(name = "min_base_unit_price_inc_dis_inc_gst")
    val minBaseUnitPriceIncDiscountInclusiveGst: Float,
    @Json(name = "dispatch_label")
    val dispatchLabel: String,
    @Json(name = "dispatch_from_day")
    val dispatchFromDay: Int,
    @Json(name = "dispatch_to_day")
    val dispatchToDay: Int,
)
