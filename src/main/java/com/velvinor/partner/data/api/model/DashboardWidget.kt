/*
 * Models one dashboard widget from the config JSON; only visible and type must be present, the
 * other keys fall back to zero or empty defaults, and only banner_image may also be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardWidget(
  @Json(name = "visible") val isVisible: Boolean,
  @Json(name = "type") val type: String,
  @Json(name = "numberOfItems") val itemCount: Int = 0,
  @Json(name = "emailId") val email: String = "",
  @Json(name = "mobileNumber") val mobileNumber: String = "",
  @Json(name = "categoryId") val categoryId: Int = 0,
  @Json(name = "widgetsTitle") val widgetTitle: String = "",
  @Json(name = "banner_image") val bannerImage: String? = ""
)
