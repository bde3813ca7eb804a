package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys "token" and "pelravex_client_api_key" fill userToken and apiKey; both are required.
 */
@JsonClass(generateAdapter = true)
data class PelraVexTokenData(

  @Json(name = "token")
  val userToken: String,

  @Json(name = "pelravex_client_api_key")
  val apiKey: String,
)
