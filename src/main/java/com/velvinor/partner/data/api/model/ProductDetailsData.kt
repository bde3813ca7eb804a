/*
 * Wraps the list of product details found under the productDetails key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsData(
    @Json(name = "productDetails") val products: List<ProductDetails>
)
