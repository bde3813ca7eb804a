/*
 * Envelope holding one required FarmerRequestData under the JSON key "data".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FarmerRequestResponse(
  @Json(name = "data") val data: FarmerRequestData
)
