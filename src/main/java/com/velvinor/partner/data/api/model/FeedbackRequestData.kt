/*
 * Feedback payload made of a main reason, free text and a list of sub reasons, all required.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequestData(
  @Json(name = "main_reason") val mainReason: String,
  @Json(name = "feedback") val feedback: String,
  @Json(name = "sub_reasons") val subReason: List<String>,
)
