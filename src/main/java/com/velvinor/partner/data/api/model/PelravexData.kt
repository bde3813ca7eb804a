/*
 * Holds a required banner status and a visibility flag that defaults to true when the key is
 * absent.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelravexData(
	@Json(name = "banner_status") val bannerStatus: String,
	@Json(name = "banner_visible") val bannerVisible: Boolean = true
)
