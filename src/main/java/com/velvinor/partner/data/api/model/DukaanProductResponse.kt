/*
 * Models one product from the API; the annotation has Moshi generate
 * DukaanProductResponseJsonAdapter, and each @Json name gives the JSON key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two defaults apply only when the key is absent; an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
data class DukaanProductResponse(
    @Json(name = "id") val productId: String,
    @Json(name = "name") val name: String,
    @Json(name = "localized_name") val localizedName: String?,
    @Json(name = "category") val category: String,
    @Json(name = "company") val company: DukaanProductCompanyResponse,
    @Json(name = "fullsize_image_url") val imageUrlFull: String?,
    @Json(name = "thumbnail_image_url") val imageUrlThumbnail: String?,
    @Json(name = "category_extension") val categoryExtension: DukaanProductCategoryExtensionResponse? = null,
    @Json(name = "product_variants") val variants: List<DukaanProductVariantResponse>? = listOf()
)
