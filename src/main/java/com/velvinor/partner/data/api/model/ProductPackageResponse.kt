/*
 * Moshi model whose only property is the JSON "data" object.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPackageResponse(
    @Json(name = "data") val data: ProductPackageData,
)
