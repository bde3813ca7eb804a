package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response contains user contact data
 */
@JsonClass(generateAdapter = true)
data class UserContactData(
        @Json(name = "user_contact_info") val userContactInfo: UserContactInfo?
)
