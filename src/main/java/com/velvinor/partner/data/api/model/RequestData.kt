/*
 * Request body that selects a product by product_id, with optional package_id and quantity values
 * that may be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestData(
        @Json(name = "product_id") @JvmField val productId: Int,
        @Json(name = "package_id") @JvmField val packageId: Int?,
        @Json(name = "quantity") @JvmField val quantity: Int?,
)
