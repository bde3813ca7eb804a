/*
 * Holds a nullable closing balance and a vendor flag, read from snake-case JSON keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "closing_balance")
    val closingBalance: Float?,

    @Json(name = "vendor")
    val isVendor: Boolean?
)
