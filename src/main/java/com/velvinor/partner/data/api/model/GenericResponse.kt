/*
 * Holds an API reply's integer code and an optional message.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String?,
)
