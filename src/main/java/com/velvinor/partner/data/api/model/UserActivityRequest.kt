package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request carrying the user agent of a user activity
 */
@JsonClass(generateAdapter = true)
data class UserActivityRequest(@Json(name = "user_agent") val userAgent: String)
