package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of postAddUserContact; data carries the id of the contact just created and may be null.
 */
@JsonClass(generateAdapter = true)
data class AlternateNumberResponse(
    @Json(name = "data") val data: UserContactData?
)
