/*
 * Pairs an image type with image data, written as image_type and image_data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopImageUpdateRequest(
    @Json(name = "image_type")
    val imageType: String,

    @Json(name = "image_data")
    val image: String,
)
