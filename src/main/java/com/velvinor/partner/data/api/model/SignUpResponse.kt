/*
 * Holds the sign-up reply: user and business ids, user type, the name read from "user_name" into
 * companyName, and a JWT string.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponse (
    @Json(name = "user_id")
    val userId: Int,

    @Json(name = "user_type")
    val userType: String,

    @Json(name = "business_id")
    val businessId: Int,

    @Json(name = "user_name")
    val companyName: String,

    @Json(name = "jwttoken")
    val jwtToken: String
)
