/*
 * Login body in which phone is required and password and otp may be absent or null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "password") val password: String?,
    @Json(name = "otp") val otp: String?,
)
