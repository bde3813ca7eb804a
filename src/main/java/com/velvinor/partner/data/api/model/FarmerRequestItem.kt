package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi maps each property from the snake_case key in its Json annotation.
 */
@JsonClass(generateAdapter = true)
data class FarmerRequestItem(
    @Json(name = "is_stock_confirmed")
    val isStockConfirmed: Boolean,
    @Json(name = "product")
    val product: FarmerRequestItemProduct,
    @Json(name = "quantity")
    val quantity: Int
)
