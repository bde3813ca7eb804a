/*
 * Moshi model whose message and data are non-null and whose code may be null; its adapter enforces
 * this.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClosingBalanceResponse (
	@Json(name = "message")
	val message : String,
	@Json(name = "data")
	val data : Data,
	@Json(name = "code")
	val code: Int?
)
