/*
 * Holds the product-of-category payload carried under the JSON "data" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfCategoryResponse(
    @Json(name = "data")
    val data: ProductOfCategoryData
)
