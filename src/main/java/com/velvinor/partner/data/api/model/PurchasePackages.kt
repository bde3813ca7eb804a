/*
 * Pairs a package id with a quantity, and both map to required JSON integers.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasePackages(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "package_id")
    val packageId: Int,
)
