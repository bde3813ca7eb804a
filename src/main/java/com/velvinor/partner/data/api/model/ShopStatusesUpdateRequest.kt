/*
 * Update body with two optional status strings; each defaults to null, so either key may be left
 * out of the JSON.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopStatusesUpdateRequest(
    @Json(name = "shop_onboarding_status")
    val isBoarded: String? = null,
    @Json(name = "shop_complete_profile_status")
    val isProfileCompleteClicked: String? = null,

    )
