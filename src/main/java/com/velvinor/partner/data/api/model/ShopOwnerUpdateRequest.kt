/*
 * Request body carrying an optional proprietor name and image data string, both defaulting to
 * null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopOwnerUpdateRequest(
    @Json(name = "proprietor_name")
    val ownerName: String? = null,
    @Json(name = "image_data")
    val image: String? = null
)
