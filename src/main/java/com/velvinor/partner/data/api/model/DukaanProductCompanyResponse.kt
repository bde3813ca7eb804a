package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A company of the fri/companies list and of a dukaan product. id and name are required; an
 * absent image_url becomes null.
 */
@JsonClass(generateAdapter = true)
data class DukaanProductCompanyResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String? = null
)
