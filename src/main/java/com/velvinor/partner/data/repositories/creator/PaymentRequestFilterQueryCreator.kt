/*
 * Fetches a seller's payments with the option's limit and offset, picking the sort string from the
 * sort type's ordinal.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.PaymentResponse
import com.velvinor.partner.domain.PaymentFilterAndSortOptions
import com.velvinor.partner.domain.PaymentSorting
import retrofit2.Response

object PaymentRequestFilterQueryCreator {

    suspend fun fetch(
        orderFilterOptions: PaymentFilterAndSortOptions,
        sellerId: Int,
        retrofitService: PartnerAPIService
    ): Response<List<PaymentResponse>> {
        // Without an else branch, PaymentSorting must be the only subtype the compiler sees, and
        // any new subtype needs a branch here.
        return when (orderFilterOptions) {
            is PaymentSorting -> {
                // The only sort type orders by last update, newest first
                when (orderFilterOptions.type.ordinal) {
                    0 -> {
                        retrofitService.getPayments(
                            sellerId,
                            orderFilterOptions.limit,
                            orderFilterOptions.offset,
                            "-update_time"
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
