package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request body for the api call to verify phone number
 *
 * @property receivedOTP the received OTP
 * @property phoneNumber the phone number to be verified
 */
@JsonClass(generateAdapter = true)
data class PhoneNumberVerificationRequest(
        @Json(name = "otp")
        val receivedOTP: String,
        @Json(name = "phoneNumber")
        val phoneNumber: String
)
