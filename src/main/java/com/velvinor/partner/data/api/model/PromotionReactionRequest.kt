/*
 * Carries the buyer's reaction string, serialised to JSON under the "buyer_reaction" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionReactionRequest(
    @Json(name = "buyer_reaction")
    val reaction: String
)
