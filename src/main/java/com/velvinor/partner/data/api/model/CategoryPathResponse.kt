package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Category path response; JSON field "body" holds the category path. */
@JsonClass(generateAdapter = true)
data class CategoryPathResponse(
    @Json(name = "body") val categoryPath: String
)
