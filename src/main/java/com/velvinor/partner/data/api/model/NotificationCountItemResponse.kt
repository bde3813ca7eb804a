/*
 * Holds one required count, read from the JSON key count.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCountItemResponse(
    @Json(name = "count") val count: Int
)
