/*
 * Response envelope with a required message, a nested NotificationRequestData and a code that may
 * be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRequestResponse(
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: NotificationRequestData,
    @Json(name = "code") val code: Int?
)
