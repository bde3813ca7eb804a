/*
 * Immutable record of a discarded package: its id, quantity, rejected count and state text, each
 * required when read from JSON.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDiscardedPackage(
    @Json(name = "id") val id: Int,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "rejected") val rejected: Int,
    @Json(name = "package_state") val packageState: String
)
