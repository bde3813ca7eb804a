/*
 * Holds the single integer read from the JSON key app_rating_id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppReviewRatingData(
    @Json(name = "app_rating_id") val app_rating_id : Int
)
