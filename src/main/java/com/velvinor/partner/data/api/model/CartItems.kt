/*
 * One cart line: a package id and a quantity, both non-null integers.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItems(
    @Json(name = "package_id") val packageId: Int,
    @Json(name = "quantity") val quantity: Int
)
