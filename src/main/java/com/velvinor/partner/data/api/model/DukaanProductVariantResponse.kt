/*
 * Holds one variant entry from JSON, mapping the "id" and "value" keys to non-null strings.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DukaanProductVariantResponse(
    @Json(name = "id")
    val variantId: String,
    @Json(name = "value")
    val quantity: String
)
