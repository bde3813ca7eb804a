/*
 * Wraps a single PromotionScheme that the JSON carries under the "data" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionBannerItemResponse(
    @Json(name = "data")
    val data: PromotionScheme
)
