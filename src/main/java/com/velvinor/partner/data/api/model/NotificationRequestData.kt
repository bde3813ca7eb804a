/*
 * Wraps the required requests list, in which each element is a NotificationCountItemResponse.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRequestData(
    @Json(name = "requests")
    val requests: List<NotificationCountItemResponse>
)
