package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response body for the api call to verify phone number
 *
 * @property isMatching True if numbers match otherwise false
 */
@JsonClass(generateAdapter = true)
data class PhoneNumberVerificationResponse(
    @Json(name = "match")
    val isMatching: Boolean
)
