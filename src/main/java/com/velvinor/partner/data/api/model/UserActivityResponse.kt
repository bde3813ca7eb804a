package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response contains the user activity ID
 */
@JsonClass(generateAdapter = true)
data class UserActivityResponse(@Json(name = "id") val id: Int)
