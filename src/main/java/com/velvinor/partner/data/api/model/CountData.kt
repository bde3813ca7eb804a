/*
 * Maps the JSON key cart_items_count to a required integer cart item count.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountData(
    @Json(name = "cart_items_count") val cartItemCount: Int
)
