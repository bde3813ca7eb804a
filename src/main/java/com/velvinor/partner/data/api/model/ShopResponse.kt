/*
 * Top-level response wrapper whose required data field holds the retailer payload.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopResponse(
    @Json(name = "data")
    val data: ShopRetailerData
)
