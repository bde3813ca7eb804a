/*
 * Holds the cart_details object of an order summary, which may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryData(
    @Json(name = "cart_details")  val cartDetails: CartDetails?
)
