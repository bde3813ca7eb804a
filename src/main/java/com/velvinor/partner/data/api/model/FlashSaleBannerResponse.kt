/*
 * Holds a decoded banner reply: a required message and data payload, plus an optional numeric
 * code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashSaleBannerResponse(
	@Json(name = "message") val message: String,
	@Json(name = "data") val data: FlashSaleData,
	@Json(name = "code") val code: Int?
)
