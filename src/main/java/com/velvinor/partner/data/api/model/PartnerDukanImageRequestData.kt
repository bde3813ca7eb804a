/*
 * Pairs two required strings, an image type and the image data, under the JSON keys image_type and
 * image_data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanImageRequestData(
    @Json(name = "image_type")
    val imageType: String,
    @Json(name = "image_data")
    val imageData: String
)
