/*
 * Request body with a required phone number and an optional origin that defaults to null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTimePasswordRequest(
    @Json(name = "origin") val origin: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String,
)
