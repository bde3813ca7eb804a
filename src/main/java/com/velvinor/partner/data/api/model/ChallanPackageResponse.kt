/*
 * Holds one package entry of a challan as decoded from JSON, mapping keys such as product_image
 * and total_price onto properties; only image may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallanPackageResponse(
        @Json(name = "id") val Id: Int,
        @Json(name = "product_image") val image: String?,
        @Json(name = "invoice_id") val invoiceId: Int,
        @Json(name = "company") val company: String,
        @Json(name = "sku") val sku: String,
        @Json(name = "total_price") val price: Float
)
