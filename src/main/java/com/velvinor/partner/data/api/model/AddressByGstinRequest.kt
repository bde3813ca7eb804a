/*
 * Holds a required gstin string and an optional device type and OS version, mapped to snake_case
 * JSON keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressByGstinRequest(
    @Json(name = "gstin")
    val gstin: String,
    @Json(name = "device_type")
    val deviceType: String?,
    @Json(name = "os_version")
    val osVersion: String?
)
