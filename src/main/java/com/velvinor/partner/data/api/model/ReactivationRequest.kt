/*
 * Request body that pairs a log payload with a log type string; Moshi serializes it under
 * snake_case JSON keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactivationRequest(
    @Json(name = "log_payload")
    val logPayload: LogPayload,
    @Json(name = "log_type")
    val logType: String
)
