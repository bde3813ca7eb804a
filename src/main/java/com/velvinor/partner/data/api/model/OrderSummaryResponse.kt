/*
 * Order summary reply envelope: message and data are required, while code may be absent or null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryResponse(
    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: OrderSummaryData,

    @Json(name = "code")
    val code: Int?
)
