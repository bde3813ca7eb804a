/*
 * Checks a phone number and pairs it with an origin in a one-time-password request, built on the
 * default dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.OneTimePasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OneTimePasswordRequestCreator {

    suspend fun create(
        phoneNumber: String,
        origin: String
    ): OneTimePasswordRequest = withContext(Dispatchers.Default) {

        // Blank or whitespace-only numbers throw before any request is built.
        phoneNumber.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("PhoneNumber is blank for otp request.")

        OneTimePasswordRequest(origin, phoneNumber)
    }
}
