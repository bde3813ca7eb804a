/*
 * Wraps ShopStatusData under the "data" key of a JSON status response.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopStatusResponse (

    @Json(name = "data")
    val data: ShopStatusData

)
