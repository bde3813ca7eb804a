/*
 * Holds one image entry from the API as an id, a type and a URL, all required strings, and exposes
 * them through the PartnerDukanImages interface.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.dukaan.PartnerDukanImages
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDukanImagesData(
    @Json(name = "id") override val imageId: String,
    @Json(name = "image_type") override val imageType: String,
    @Json(name = "image_url") override val imageURL: String,
) : PartnerDukanImages
