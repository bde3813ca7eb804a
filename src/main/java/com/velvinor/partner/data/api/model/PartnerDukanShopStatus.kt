/*
 * Holds two required status strings, read from "shop_status" and "webshop_status".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanShopStatus(

    @Json(name = "shop_status")
    val shopStatus: String,

    @Json(name = "webshop_status")
    val webShopStatus: String
)
