/*
 * Holds one ordered product line as parsed by Moshi's generated adapter, pairing each JSON key
 * with a renamed Kotlin property, e.g. "invoiced" becomes challanCount and "packetUnit" becomes
 * packageUnit. Only productImagePath and loyaltyDiscountValue are nullable, so every other key
 * must be present and non-null or parsing fails.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The accepted, rejected, invoiced and shipped counts are kept apart from quantityOrdered, and
 * nothing here checks that they add up.
 */
@JsonClass(generateAdapter = true)
data class OrderPackage(

    @Json(name = "id")
    val id: Int,

    @Json(name = "quantity")
    val quantityOrdered: Int,

    @Json(name = "accepted")
    val acceptedCount: Int,

    @Json(name = "rejected")
    val rejectedCount: Int,

    @Json(name = "invoiced")
    val challanCount: Int,

    @Json(name = "shipped")
    val shippedCount: Int,

    @Json(name = "prodPicpath")
    val productImagePath: String?,

    @Json(name = "productName")
    val productName: String,

    @Json(name = "compName")
    val companyName: String,

    @Json(name = "units")
    val unit: String,

    @Json(name = "packetQuantity")
    val packageQuantity: Int,

    @Json(name = "packetUnit")
    val packageUnit: Int,

    @Json(name = "packetUnitNo")
    val packageUnitNumber: Int,

    @Json(name = "price")
    val packagePrice: Float,

    @Json(name = "initial_price_ordered")
    val priceAtOrder: Float,

    @Json(name = "order_status")
    val status: String,

    @Json(name = "sku_state")
    val skuState: Int,

    @Json(name = "orderDetailVatPrice")
    val vatPrice: Float,

    @Json(name = "orderDetailDisPrice")
    val disPrice: Float,


    @Json(name = "discount")
    val discountValue: Float,

    @Json(name = "loyalty_discount_value")
    val loyaltyDiscountValue: Float?,

    @Json(name = "package_pending_review")
    val pendingReview: String,

    )
