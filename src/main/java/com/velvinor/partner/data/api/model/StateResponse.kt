/*
 * Holds the optional "state" string from JSON, defaulting to null when missing.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateResponse (
        @Json(name = "state")
        val state: String? = null
)
