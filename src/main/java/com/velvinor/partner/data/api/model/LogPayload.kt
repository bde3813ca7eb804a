/*
 * Carries a required user ID, serialized under the JSON key "user_id".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogPayload(
    @Json(name = "user_id")
    val userId: String
)
