/*
 * Holds the dashboard's widget list, read from the required widgets key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardConfigResponse(
  @Json(name = "widgets") val widgets: List<DashboardWidget>
)
