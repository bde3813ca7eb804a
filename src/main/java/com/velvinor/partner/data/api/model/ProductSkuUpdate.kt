/*
 * Holds one SKU update for an order detail; Moshi maps the snake_case keys through the @Json
 * names, reading ordered_rate into priceBefore and current_rate into priceAfter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSkuUpdate(
    @Json(name = "sku_id") val skuId: Int,
    @Json(name = "order_detail_id") val orderDetailId: Int,
    @Json(name = "sku_name") val skuName: String,
    @Json(name = "ordered_rate") val priceBefore: Float,
    @Json(name = "current_rate") val priceAfter: Float
)
