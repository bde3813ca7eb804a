package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DukaanProductCategoryExtensionResponse(
    @Json(name = "subcategory") val subCategory: String? = null
)
