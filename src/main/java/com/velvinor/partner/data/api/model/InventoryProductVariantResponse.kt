/*
 * Maps one retailer product variant from JSON. The quantity field is filled from the description
 * key and retailerProductVariantId from id. All seven fields are non-null with no defaults, so
 * each key must be present.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryProductVariantResponse(
    @Json(name = "id")
    val retailerProductVariantId: String,
    @Json(name = "retailer_id")
    val retailerId: Int,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "product_variant_id")
    val variantId: String,
    @Json(name = "description")
    val quantity: String,
    @Json(name = "price")
    val price: Double,
    @Json(name = "in_stock")
    val inStock: Boolean,
)
