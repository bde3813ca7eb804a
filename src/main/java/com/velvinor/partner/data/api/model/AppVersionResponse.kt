package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of checkVersion: whether the running app version must be updated.
 */
@JsonClass(generateAdapter = true)
data class AppVersionResponse(
    @Json(name = "is_update_required") val isUpdateRequired: Boolean
)
