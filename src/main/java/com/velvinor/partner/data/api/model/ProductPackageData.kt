/*
 * Wraps the list of packages read from the "packages" key of a JSON object.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPackageData(
    @Json(name = "packages")
    val packages: List<ProductPackage>
)
