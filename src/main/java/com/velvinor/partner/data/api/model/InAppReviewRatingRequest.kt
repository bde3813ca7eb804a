/*
 * Carries a rating string and feedback text, both nullable, under the JSON keys rating and
 * feedback.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppReviewRatingRequest(
    @Json(name = "rating")
    val rating: String?,
    @Json(name = "feedback")
    val feedback: String?
)
