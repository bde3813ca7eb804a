/*
 * Holds one package record decoded from JSON by Moshi, with each property bound to its snake_case
 * key through @Json.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null except unit and baseUnit, so the generated adapter fails when any
 * other key is missing or null; note that the key "units" fills unit.
 */
@JsonClass(generateAdapter = true)
data class ProductPackage(
    @Json(name = "id")
    val id: Int,

    @Json(name = "product_id")
    val productId: Int,

    @Json(name = "unit_no")
    val unitNumber: Int,

    @Json(name = "quantity")
    val quantity: Int,

    @Json(name = "quantity_limit")
    val quantityLimit: Float,

    @Json(name = "units")
    val unit: String?,

    @Json(name = "base_unit")
    val baseUnit: String?,

    @Json(name = "price")
    val price: Float,

    @Json(name = "stock")
    val stock: Int,

    @Json(name = "sku")
    val sku: String,

    @Json(name = "discount_rate")
    val discountRate: Float,

    @Json(name = "base_unit_price_inclusive_gst")
    val baseUnitPriceInclusiveTax: Float,

    @Json(name = "convert_unit")
    val convertUnit: Float
)
