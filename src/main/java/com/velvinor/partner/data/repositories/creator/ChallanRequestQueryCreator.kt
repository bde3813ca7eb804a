/*
 * Fetches the challans of one order for a business, with their packages attached, and returns the
 * raw Retrofit response without checking its status.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.ChallanResponse
import retrofit2.Response

internal object ChallanRequestQueryCreator {
    suspend fun fetch(
        businessId: Int,
        orderId: Int,
        service: PartnerAPIService
    ): Response<List<ChallanResponse>> {
        // orderId 42 gives the filter "(order_id,42)"; unlike the request creators, this call
        // stays on the caller's dispatcher.
        val filter = "(order_id,${orderId})"
        return service.getOrderChallans(
            businessId = businessId,
            filters = filter,
            additionalData = "packages"
        )
    }
}
