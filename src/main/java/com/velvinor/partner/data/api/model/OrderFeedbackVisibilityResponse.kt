/*
 * Wraps the feedback visibility payload under "data" with a response code and an optional message.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderFeedbackVisibilityResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String?,
    @Json(name = "data") val orderFeedbackVisibility: OrderFeedbackVisibilityData

)
