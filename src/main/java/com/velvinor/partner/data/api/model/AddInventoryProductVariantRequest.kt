/*
 * Moshi request body carrying a product variant id, a price and an in-stock flag.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddInventoryProductVariantRequest(
    @Json(name = "product_variant_id")
    val variantId: String,
    @Json(name = "price")
    val price: Double,
    @Json(name = "in_stock")
    val inStock: Boolean
)
