/*
 * Identifies a product by id and name, both of which must be non-null JSON strings.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FarmerRequestItemProduct(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
