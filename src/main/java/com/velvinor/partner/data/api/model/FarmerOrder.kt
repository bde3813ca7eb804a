/*
 * Wraps one nullable id read from and written to the JSON key farmer_request_id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FarmerOrder(
    
    @Json(name = "farmer_request_id")
    val id : String?
)
