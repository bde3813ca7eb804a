/*
 * Models a promotion message read from JSON through Moshi, mapping snake_case keys to Kotlin
 * properties. The linked product, category and depot IDs are optional and default to null, the
 * subtitle is nullable, and both timestamps stay as unparsed strings.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionResponse(
    @Json(name = "message_id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subTitle: String?,
    @Json(name = "message_content") val text: String,
    @Json(name = "message_type") val type: String,
    @Json(name = "linked_product_id") val productId: Int? = null,
    @Json(name = "linked_category_id") val categoryId: Int? = null,
    @Json(name = "fk_depot_id") val depotId: Int? = null,
    @Json(name = "creation_time") val createTime: String,
    @Json(name = "update_time") val updateTime: String
)
