/*
 * Describes a cart as its JSON carries it, with Moshi mapping each snake_case key to a property;
 * only request_items and update_time may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartDetails(
    @Json(name = "cart_id")
    val cartId: Int,
    @Json(name = "cart_items")
    val cartItems: List<CartItem>,
    @Json(name = "request_items")
    val requestItems: List<RequestItem>?,
    @Json(name = "creation_time")
    val creationTime: String,
    @Json(name = "update_time")
    val updateTime: String?
)
