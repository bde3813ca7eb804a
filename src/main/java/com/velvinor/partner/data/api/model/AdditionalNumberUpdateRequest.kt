/*
 * Holds only the verified flag, sent under the "is_verified" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalNumberUpdateRequest(
  @Json(name = "is_verified") val isVerified: Boolean
)
