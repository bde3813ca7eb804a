/*
 * Response holding a message, a PelravexData under "data", and a code that may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelraVexBannerResponse(
  @Json(name = "message") val message: String,
  @Json(name = "data") val pelravexData: PelravexData,
  @Json(name = "code") val code: Int?
)
