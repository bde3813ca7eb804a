/*
 * Carries a list of CartItems under the JSON key cart_items.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartRequest(
    @Json(name = "cart_items") val cartItems: List<CartItems>
)
