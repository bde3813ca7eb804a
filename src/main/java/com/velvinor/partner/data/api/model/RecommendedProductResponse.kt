/*
 * Wraps the recommended-products API reply: a message, the list of recommendations under "data",
 * and an optional numeric code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedProductResponse(
    @Json(name = "message") val message: String,
    @Json(name = "data") val recommendedProducts: List<ProductRecommendationResponse>,
    @Json(name = "code") val code: Int?
)
