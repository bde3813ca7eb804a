/*
 * JSON payload carrying one Boolean, stored under the key view_business_policy.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBusinessPolicyBannerRequest(
    @Json(name = "view_business_policy") val updateBusinessPolicyBanner: Boolean
)
