/*
 * Holds the integer returned for a credit application, read from the JSON key id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditApplicationResponse(
    @Json(name = "id") val creditInfoId: Int
)
