/*
 * Builds the phone verification request from a phone number and the received OTP, on the Default
 * dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.PhoneNumberVerificationRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhoneNumberVerificationRequestCreator {
    suspend fun create(
        phoneNumber: String, otp: String
    ): PhoneNumberVerificationRequest = withContext(Dispatchers.Default) {
        // Each require throws IllegalArgumentException with its message when the value is empty or
        // whitespace only, so no request is built; the phone number is checked before the OTP.
        require(phoneNumber.isNotBlank()) {
            "PhoneNumber is blank for verification request."
        }
        require(otp.isNotBlank()) {
            "OTP is blank for verification request."
        }

        return@withContext PhoneNumberVerificationRequest(
            receivedOTP = otp,
            phoneNumber = phoneNumber
        )
    }
}
