/*
 * Response with a required message and PelravexCreditData under the key "data", plus a nullable
 * code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelravexCreditDetailResponse(
    @Json(name = "message") val message: String,
    @Json(name = "data") val pelravexCreditData: PelravexCreditData,
    @Json(name = "code") val code: Int?
)
