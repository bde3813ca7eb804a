/*
 * Holds one scheme entry; each Kotlin property reads its snake_case key, for example scheme_index
 * into index. Only productId, contactNumber, whatsAppLink and description are typed to accept JSON
 * null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemeItem(
    @Json(name = "scheme_id") val id: Int,
    @Json(name = "scheme_name") val name: String,
    @Json(name = "scheme_image") val imagePath: String,
    @Json(name = "call_to_action") val callToAction: String,
    @Json(name = "product_id") val productId: Int?,
    @Json(name = "contact_number") val contactNumber: String?,
    @Json(name = "whatsapp_link") val whatsAppLink: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "depot_id") val depotId: Int,
    @Json(name = "scheme_index") val index: Int,
)
