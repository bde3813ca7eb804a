/*
 * Envelope for the POD payment methods reply, pairing a required message and PODMethodResponse
 * data with a nullable code.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PODPaymentMethodResponse(
    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: PODMethodResponse,

    @Json(name = "code")
    val code: Int?
)
