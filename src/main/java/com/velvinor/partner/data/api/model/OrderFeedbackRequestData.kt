/*
 * Request body pairing a numeric feedback rating with a free-text description, serialized under
 * feedback_rating and feedback_description.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderFeedbackRequestData(
    @Json(name = "feedback_rating") val rating: Int,
    @Json(name = "feedback_description") val feedbackDescription: String
)
