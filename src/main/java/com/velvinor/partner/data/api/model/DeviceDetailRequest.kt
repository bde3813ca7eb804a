/*
 * Carries six required fields for one JSON object, mapping each property to a snake_case key;
 * deviceToken travels under the key token.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDetailRequest(
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "token") val deviceToken: String,
    @Json(name = "device_type") val deviceType: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "user_id") val userId: Int,
)
