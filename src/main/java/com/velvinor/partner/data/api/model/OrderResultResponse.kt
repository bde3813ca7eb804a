/*
 * Wraps the order result under the required data key of the response body.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultResponse(
    @Json(name = "data") val data: OrderResultData
)
