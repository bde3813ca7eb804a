/*
 * Wraps the products list found under the JSON key products.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfCategoryData(
    @Json(name = "products")
    val products: List<ProductOfCategory>
) {
}
