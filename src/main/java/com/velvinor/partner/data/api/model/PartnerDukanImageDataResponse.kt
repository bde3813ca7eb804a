/*
 * Holds the single integer read from and written to the JSON key "code".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanImageDataResponse(
    @Json(name = "code")
    val code: Int
)
