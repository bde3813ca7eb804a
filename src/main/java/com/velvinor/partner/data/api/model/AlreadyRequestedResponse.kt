package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the product's order_request check. data may be null or absent; callers then treat
 * the product as not requested.
 */
@JsonClass(generateAdapter = true)
data class AlreadyRequestedResponse(
    @Json(name = "data") val data: AlreadyRequestedData?
)
