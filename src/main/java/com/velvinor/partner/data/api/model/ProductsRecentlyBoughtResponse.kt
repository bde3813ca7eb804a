/*
 * Wraps a required JSON "data" object as RecentBoughtProductData.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsRecentlyBoughtResponse(
  @Json(name = "data")
  val data: RecentBoughtProductData
)
