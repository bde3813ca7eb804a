/*
 * Wraps the retailer record that arrives nested under a required "retailer" JSON key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanRetailer(
    @Json(name = "retailer") val retailer: PartnerDukanRetailerData
)
