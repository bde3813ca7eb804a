/*
 * POD payment methods payload; payment_methods is a required list with no default.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PODMethodResponse(
    @Json(name = "payment_methods")
    val paymentMethods: List<PODPaymentResponse>
)
