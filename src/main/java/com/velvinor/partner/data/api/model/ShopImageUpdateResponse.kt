/*
 * Wraps the ShopImageUpdateData object carried under the JSON key data.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopImageUpdateResponse(
    @Json(name = "data")
    val data: ShopImageUpdateData,
)
