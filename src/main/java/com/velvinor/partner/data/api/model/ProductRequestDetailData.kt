/*
 * Holds the single request detail found under the JSON key "requestDetail".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequestDetailData(
    @Json(name = "requestDetail")
    val requestDetails: RequestDetail
)
