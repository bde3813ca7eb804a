/*
 * Builds PelraVexDetails for a user from token data. A blank api key or user token throws
 * IllegalArgumentException before anything is built.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PelraVexDetailsImpl
import com.velvinor.partner.data.api.model.PelraVexTokenData
import com.velvinor.partner.domain.PelraVexDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PelraVexTokenResponseMapper {

    suspend fun map(userId: Int, data: PelraVexTokenData): PelraVexDetails {
        return withContext(Dispatchers.Default) {
            require(data.apiKey.isNotBlank()) { "PelraVex api key can not be blank" }
            require(data.userToken.isNotBlank()) { "PelraVex User Token can not be blank" }
            // The customer id is the user id as decimal text, so 42 becomes "42".
            PelraVexDetailsImpl(
                customerId = userId.toString(),
                apiKey = data.apiKey,
                userToken = data.userToken
            )
        }
    }
}
