/*
 * Holds three required status strings read from snake_case JSON keys; none has a default, so each
 * key must appear.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Statuses(
    @Json(name = "shop_onboarding_status") val onBoardingStatus: String,
    @Json(name = "shop_complete_profile_status") val profileStatus: String,
    @Json(name = "shop_status") val shopStatus: String
)
