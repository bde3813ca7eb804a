package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * cart_details may be missing or null; both give a null cartDetails.
 */
@JsonClass(generateAdapter = true)
data class CartResponseData(
    @Json(name = "cart_details") val cartDetails: CartDetails?
)
