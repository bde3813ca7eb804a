/*
 * Describes the JSON object read by ChallanResponseJsonAdapter: keys such as comment,
 * creation_time and invoice_packages map to renamed properties, and only comment and images may be
 * null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallanResponse(
    @Json(name = "id") val Id: Int,
    @Json(name = "order_id") val orderId: Int,
    @Json(name = "shipped") val shipped: Int,

    @Json(name = "comment") val notes: String?,
    @Json(name = "images") val images: String?,
    @Json(name = "creation_time") val date: String,
    @Json(name = "total_shipment_price") val totalShipmentPrice: String,
    @Json(name = "invoice_packages") val packages: List<ChallanPackageResponse>
)
