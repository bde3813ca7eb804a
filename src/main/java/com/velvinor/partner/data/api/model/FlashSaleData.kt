/*
 * Carries an optional banner image string and the list of flash-sale product items decoded from
 * JSON.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashSaleData(
	@Json(name = "banner_image") val banner_image: String?,
	@Json(name = "products") val products: List<FlashSaleProductItemResponse>
)
