/*
 * Builds the login request on Dispatchers.Default after checking the phone number and making sure
 * that at least one credential is present.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.LoginRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginRequestCreator {

    suspend fun create(
        phoneNumber: String,
        password: String?,
        otp: String?
    ): LoginRequest = withContext(Dispatchers.Default) {
        if (phoneNumber.isNullOrBlank()) {
            throw IllegalArgumentException("PhoneNumber is blank for verification request.")
        }
        // Either a password or an otp is enough, and both may be sent; if both are null or blank,
        // require throws IllegalArgumentException.
        require(password.isNullOrBlank().not() || otp.isNullOrBlank().not()) { "Can't create login credentials with neither otp nor password." }
        LoginRequest(
            phone = phoneNumber,
            password = password,
            otp = otp
        )
    }
}
