/*
 * Holds the product items that the JSON object carries under its products key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetailerProductOfData(
    @Json(name = "products")
    val products: List<NearByRetailerProductItemResponse>,
)
