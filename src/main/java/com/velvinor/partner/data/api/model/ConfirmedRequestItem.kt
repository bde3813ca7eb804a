/*
 * One element of ConfirmFarmerRequest's order_items list, holding just a non-null product_id
 * string.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmedRequestItem(
    @Json(name = "product_id") val productId: String
)
