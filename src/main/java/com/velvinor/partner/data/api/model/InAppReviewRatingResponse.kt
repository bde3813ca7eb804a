/*
 * Holds a reply with a required int code, an optional message and required rating data read from
 * the JSON key data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppReviewRatingResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String?,
    @Json(name = "data")
    val inAppReviewRatingData: InAppReviewRatingData
)
