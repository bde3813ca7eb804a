package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for accepting privacy policy.
 */
@JsonClass(generateAdapter = true)
data class SendAcceptPrivacyPolicyRequest(
    @Json(name = "user_id")
    val userId: Int
)
