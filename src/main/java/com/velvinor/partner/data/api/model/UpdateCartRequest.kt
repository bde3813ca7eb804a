/*
 * JSON payload pairing a product id with its cart items, keyed product_id and cart_items.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartRequest(
    @Json(name = "product_id") val productId: Int,
    @Json(name = "cart_items") val cartItems: List<CartItems>
)
