/*
 * Maps the JSON keys "registered" (optional, null by default) and "otp_sent" (required) onto two
 * Boolean properties.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTimePasswordResponse(
        @Json(name = "registered") val isRegistered: Boolean? = null,
        @Json(name = "otp_sent") val isOtpSent: Boolean
)
