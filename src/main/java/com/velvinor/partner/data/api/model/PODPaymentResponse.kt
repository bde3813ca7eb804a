/*
 * Holds one payment method's name and whether it is visible and usable.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PODPaymentResponse(
    @Json(name = "method") val method: String,
    @Json(name = "is_visible") val isVisible: Boolean,
    @Json(name = "is_usable") val isUsable: Boolean
)
