/*
 * Exposes a PelravexCreditDetailResponse as PelraVexCreditDetails. It requires a non-blank banner
 * status and otherwise passes the values through unchanged.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PelravexCreditDetailResponse
import com.velvinor.partner.domain.PelraVexCreditDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PelravexCreditDetailsMapper {

    suspend fun map(response: PelravexCreditDetailResponse): PelraVexCreditDetails {
        return withContext(Dispatchers.Default) {
            // Only bannerStatus is checked. availableLimit, inactiveReason and maxLimit are passed
            // on as they arrive.
            require(response.pelravexCreditData.bannerStatus.isNotBlank()) {
                "Can't map without Banner status"
            }

            // Every getter delegates to response on each read, so nothing is copied when the
            // object is created. errorCode is the only nullable property here.
            object : PelraVexCreditDetails {
                override val availableLimit: Float
                    get() = response.pelravexCreditData.availableLimit
                override val bannerStatus: String
                    get() = response.pelravexCreditData.bannerStatus
                override val inactiveReason: String
                    get() = response.pelravexCreditData.inactiveReason
                override val maxLimit: Int
                    get() = response.pelravexCreditData.maxLimit
                /**
                 * The error code comes from the response's top-level code, not from
                 * pelravexCreditData.
                 */
                override val errorCode: Int?
                    get() = response.code
            }
        }
    }
}
