/*
 * Holds the partner shop status that the response carries under its "data" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanStatusResponse(
    @Json(name = "data") val partnerDukanShopStatus: PartnerDukanShopStatus
)
