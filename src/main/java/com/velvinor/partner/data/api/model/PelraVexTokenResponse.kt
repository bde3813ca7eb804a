/*
 * Response envelope that wraps PelraVexTokenData under the key data, with a required message and a
 * nullable numeric code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelraVexTokenResponse(

  @Json(name = "message")
  val message: String,

  @Json(name = "data")
  val pelraVexData: PelraVexTokenData,

  @Json(name = "code")
  val code: Int?,
)
