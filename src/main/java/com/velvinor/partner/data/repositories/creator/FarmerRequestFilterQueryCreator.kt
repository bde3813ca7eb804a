/*
 * Sends the farmer-request list query for one filter option. A RequestStatusFilter's status is
 * turned into its API name and wrapped in a "(status,NAME)" filter string. The page comes from the
 * caller, while limit and offset come from the filter itself.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.FarmerRequestResponse
import com.velvinor.partner.domain.FarmerRequestFilterOptions
import com.velvinor.partner.domain.RequestStatusFilter

import kotlin.NoWhenBranchMatchedException

import retrofit2.Response

object FarmerRequestFilterQueryCreator {

    suspend fun fetch(
        options: FarmerRequestFilterOptions,
        page: Int,
        service: PartnerAPIService
    ) : Response<FarmerRequestResponse>{
        return when (options) {
            is RequestStatusFilter -> {
                val pageSize = options.limit
                val offset = options.offset
                // API status value for each status in declaration order
                val status = when (options.status.ordinal) {
                    0 -> "NEW"
                    1 -> "CONFIRMED"
                    2 -> "CANCELLED_PRODUCT_NA"
                    3 -> "CANCELLED_RETAILER_NA"
                    else -> throw NoWhenBranchMatchedException()
                }
                service.getFarmerRequests(
                    page,
                    pageSize,
                    offset,
                    "(status,$status)"
                )
            }
        }
    }
}
