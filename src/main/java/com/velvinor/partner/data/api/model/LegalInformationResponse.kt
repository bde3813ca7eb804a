/*
 * Holds legal text read from JSON: the update date and content must be present, while version may
 * be absent or null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalInformationResponse(
    @Json(name = "updated_date")
    val updatedDate: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "version")
    val version: Int?
)
