/*
 * Holds one requested product for JSON; product_id is required, while package_id and quantity may
 * be null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestItem (
        @Json(name = "product_id")
        val productId: Int,

        @Json(name = "package_id")
        val packageId: Int?,

        @Json(name = "quantity")
        val quantity: Int?
)
