/*
 * Wraps a list of OrderDiscardedPackage under the single JSON key "order_packages", and the list
 * is required.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPackageDiscardRequest(
    @Json(name = "order_packages")
    val orderPackages: List<OrderDiscardedPackage>
)
