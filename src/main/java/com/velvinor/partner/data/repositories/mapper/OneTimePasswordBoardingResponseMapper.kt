/*
 * Turns a one-time-password response into OneTimePasswordInfo for the boarding flow, and requires
 * the registration flag to be present.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OneTimePasswordResponse
import com.velvinor.partner.domain.OneTimePasswordInfo
import kotlinx.coroutines.coroutineScope

object OneTimePasswordBoardingResponseMapper {
    suspend fun map(response: OneTimePasswordResponse): OneTimePasswordInfo = coroutineScope {
        // A missing registration flag throws rather than being treated as false.
        if(response.isRegistered == null) {
            throw IllegalArgumentException("Can't map otp response for boarding without isRegistered value")
        }
        object : OneTimePasswordInfo {
            override val isNumberRegistered: Boolean = response.isRegistered
            override val isOneTimePasswordSent: Boolean = response.isOtpSent
        }
    }
}
