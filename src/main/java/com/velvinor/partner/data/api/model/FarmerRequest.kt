/*
 * Maps one farmer request from JSON; id, status, date_created and the order_items list are
 * non-null types without defaults, while zoho_lead_id may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FarmerRequest(
  @Json(name = "id")
  val id: String,

  @Json(name = "status")
  val status: String,

  @Json(name = "zoho_lead_id")
  val zohoLeadId: String?,

  @Json(name = "date_created")
  val date: String,

  @Json(name = "order_items")
  val items: List<FarmerRequestItem>
)
