/*
 * Holds a create-cart reply, made of a required message string and an optional integer code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCartResponse(
    @Json(name = "message") val message : String,
    @Json(name = "code") val code : Int?
)
