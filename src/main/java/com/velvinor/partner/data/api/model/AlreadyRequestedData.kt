package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The flag may be null or absent, which callers read as not requested.
 */
@JsonClass(generateAdapter = true)
data class AlreadyRequestedData(
    @Json(name = "already_requested") val alreadyRequested: Boolean?
)
