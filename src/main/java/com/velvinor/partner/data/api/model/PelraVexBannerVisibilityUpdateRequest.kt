/*
 * Request body holding a banner status and a visibility flag under the snake_case keys
 * banner_status and banner_visible.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelraVexBannerVisibilityUpdateRequest(

  @Json(name = "banner_status")
  val bannerStatus: String,

  @Json(name = "banner_visible")
  val bannerVisibility: Boolean,
)
