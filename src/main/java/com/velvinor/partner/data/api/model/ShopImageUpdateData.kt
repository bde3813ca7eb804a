/*
 * Wraps the single ShopImage found under the JSON key images.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopImageUpdateData(
    @Json(name = "images")
    val image: ShopImage,
)
