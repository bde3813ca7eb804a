/*
 * Wraps a PartnerDukanRetailer under the JSON key "data" for Moshi's generated adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanRetailerResponse(

    @Json(name = "data")
    val data: PartnerDukanRetailer
)
