package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response contains user contact ID
 */
@JsonClass(generateAdapter = true)
data class UserContactInfo(@Json(name = "user_contact_id") val contactId: Int)
