/*
 * Wrapper for a JSON object holding a required, non-null list of recently bought products.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentBoughtProductData(
    @Json(name = "products")
    val products: List<RecentlyBoughtProduct>
)
