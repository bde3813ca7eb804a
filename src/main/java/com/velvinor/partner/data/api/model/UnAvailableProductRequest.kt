/*
 * Request body with an optional cart_id and a required list of items under "request_items".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnAvailableProductRequest(
    @Json(name = "cart_id")
    val cartId: Int?,
    @Json(name = "request_items")
    val requestData: List<RequestData>
)
