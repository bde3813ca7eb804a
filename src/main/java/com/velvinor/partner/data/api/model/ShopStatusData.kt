/*
 * Holds the statuses object read from a JSON "statuses" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopStatusData(
  @Json(name = "statuses") val statuses: Statuses
)
