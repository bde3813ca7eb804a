/*
 * Holds one shop image from the API: its id, image type and image URL.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopImage(
    @Json(name = "id")
    val id: String,

    @Json(name = "image_type")
    val type: String,

    @Json(name = "image_url")
    val url: String,
)
