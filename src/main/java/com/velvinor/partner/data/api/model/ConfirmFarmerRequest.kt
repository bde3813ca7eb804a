/*
 * Request body with a status, a completed_via string and an order_items list, all non-null,
 * serialized by ConfirmFarmerRequestJsonAdapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmFarmerRequest(
    @Json(name = "status") val status: String,
    @Json(name = "completed_via") val completedVia: String,
    @Json(name = "order_items") val confirmedItems: List<ConfirmedRequestItem>,
)
