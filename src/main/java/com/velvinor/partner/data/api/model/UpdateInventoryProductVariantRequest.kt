/*
 * JSON payload with a variant's price and stock flag, keyed price and in_stock.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInventoryProductVariantRequest(
    @Json(name = "price") val price: Double,
    @Json(name = "in_stock") val inStock: Boolean
)
