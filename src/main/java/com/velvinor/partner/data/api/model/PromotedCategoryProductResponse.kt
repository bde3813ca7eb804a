/*
 * Holds one promoted product as read by Moshi: @Json maps keys such as product_id and pic_path
 * onto properties, and generateAdapter asks Moshi's code generator for its adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotedCategoryProductResponse(
    @Json(name = "product_id")
    val id: Int,
    @Json(name = "product_name")
    val productName: String,
    @Json(name = "product_technical_name")
    val productTechnicalName: String,
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "pic_path")
    val imagePath: String,
    @Json(name = "count_ordered")
    val countOrdered: Int
)
