/*
 * Holds the shape of one request record as parsed from JSON with Moshi, pairing each snake_case
 * key with a Kotlin property that may carry a different name, such as pic_path read into image and
 * base_price into price.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a dedicated adapter for this class; for every property typed without a question
 * mark, a missing or null key makes parsing fail with JsonDataException, while nullable ones, such
 * as price, tax and threshold, simply become null.
 */
@JsonClass(generateAdapter = true)
data class RequestDetail (
    @Json(name = "request_id")
    val requestId: Int,
    @Json(name = "product_name")
    val productName: String,
    @Json(name = "company")
    val productCompany: String,
    @Json(name = "product_classification")
    val productClass: String?,
    @Json(name = "pic_path")
    val image: String,
    @Json(name = "product_unit")
    val productUnit: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "status_threshold")
    val threshold: Int?,
    @Json(name = "product_id")
    val productId: Int,
    @Json(name = "package_id")
    val packageId: Int,
    @Json(name = "sku_quantity")
    val quantity: Int,
    @Json(name = "offered_quantity")
    val offeredQuantity: Int?,
    @Json(name = "unit_no")
    val unitNumber: Int,
    @Json(name = "units")
    val units: String,
    @Json(name = "read_receipt")
    val readReceipt: Int,
    @Json(name = "status_updation_time")
    val statusUpdationTime: String ,
    @Json(name = "creation_time")
    val creationTime: String ,
    @Json(name = "updation_time")
    val updationTime: String,
    @Json(name = "tax")
    val tax: Int?,
    @Json(name = "bulk_discount_amount")
    val bulkDiscount: Float?,
    @Json(name = "base_price")
    val price: Float?,
    @Json(name = "loyalty_discount_value")
    val loyaltyDiscount: Float?,
    @Json(name = "net_selling_price")
    val netSellingPrice: Float?,
    @Json(name = "convert_unit")
    val convertUnit: Float?
)
