/*
 * Carries a contact number and its verified flag, sent as "contact_number" and "is_verified".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalNumberRequest(
  @Json(name = "contact_number") val contactNumber: String,
  @Json(name = "is_verified") val isVerified: Boolean
)
