/*
 * Groups seven nullable fields, made up of four Float, two Int and one String, so any subset can
 * be present. With Moshi code generation, keys absent from the JSON leave the matching property
 * null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangedValues(
    @Json(name = "package_price") val packagePrice: Float?,
    @Json(name = "quantity_limit") val quantityLimit: Float?,

    @Json(name = "discount_rate") val discountRate: Float?,
    @Json(name = "dispatch_label") val dispatchLabel: String?,

    @Json(name = "dispatch_from_day") val dispatchFromDay: Int?,
    @Json(name = "dispatch_to_day") val dispatchToDay: Int?,
    @Json(name = "initial_discount_value") val initialDiscountValue: Float?
)
