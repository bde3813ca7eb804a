/*
 * Describes one product's full details as read from JSON, including tax, discount, quantity and
 * dispatch fields. Only technicalName, description, unit and imagePath may be null, and every
 * other key must be present with a value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The product_classification key is read into productDescription, so here the JSON key and the
 * property name differ.
 */
@JsonClass(generateAdapter = true)
data class ProductDetails(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "product_technical_name") val technicalName: String?,
    @Json(name = "company") val companyName: String,
    @Json(name = "description") val description: String?,
    @Json(name = "unit") val unit: String?,
    @Json(name = "pic_path") val imagePath: String?,
    @Json(name = "gst") val goodsAndServiceTax: Float,
    @Json(name = "discount_rate") val discountRate: Float,
    @Json(name = "category_discount") val categoryDiscount: Float,
    @Json(name = "discount_per_unit_in_inr") val discountPerUnitInInr: Float,
    @Json(name = "quantity_bought") val quantityBought: Float,
    @Json(name = "quantity_limit") val quantityLimit: Float,
    @Json(name = "dispatch_label") val dispatchLabel: String,
    @Json(name = "dispatch_from_day") val dispatchFromDay: Int,
    @Json(name = "dispatch_to_day") val dispatchToDay: Int,
    @Json(name = "product_classification") val productDescription: String,
)
