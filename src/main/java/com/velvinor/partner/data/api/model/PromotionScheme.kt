/*
 * Wraps the list of scheme items read from the JSON "schemes" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionScheme(
    @Json(name = "schemes")
    val schemes: List<SchemeItem>
)
