package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json

/**
 * Only code may be null; message is declared non-null.
 */
data class CreatePartnerDukanResponse(
    @Json(name = "message") val message : String,
    @Json(name = "code") val code : Int?
)
