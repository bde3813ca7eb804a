/*
 * Envelope that nests the retailer under the retailer key inside the response data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopRetailerData(
    @Json(name = "retailer")
    val shop: ShopRetailer
)
