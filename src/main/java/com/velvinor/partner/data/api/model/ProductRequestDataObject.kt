/*
 * Holds the list of product requests found under the JSON key "requests".
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequestDataObject(
    @Json(name = "requests")
    val requests: List<ProductRequestData>
)
