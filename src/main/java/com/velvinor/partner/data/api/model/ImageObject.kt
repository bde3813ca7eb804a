/*
 * Holds one image entry decoded from JSON keys id, image_type and image_url, exposed through the
 * PartnerDukanImages properties it overrides.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.dukaan.PartnerDukanImages
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageObject(
    @Json(name = "id") override var imageId: String,
    @Json(name = "image_type") override var imageType: String,
    @Json(name = "image_url") override var imageURL: String
) : PartnerDukanImages
