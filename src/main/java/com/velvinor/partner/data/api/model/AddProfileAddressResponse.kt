/*
 * Holds the integer id read from a response's "id" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddProfileAddressResponse(
  @Json(name = "id") val id: Int
)
