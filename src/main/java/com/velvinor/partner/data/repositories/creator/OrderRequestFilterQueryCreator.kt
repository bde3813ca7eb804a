/*
 * Translates an order filter option into one getOrders call for a seller, passing the option's
 * limit and offset for paging. Status filters become an order_status filter string, while id and
 * search options send fixed strings in the filter argument or the third argument.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.OrderDetailsResponse
import com.velvinor.partner.domain.OrderFilterOptions
import com.velvinor.partner.domain.OrderIdFilter
import com.velvinor.partner.domain.OrderSearchQuery
import com.velvinor.partner.domain.OrderStatusFilter
import retrofit2.Response

object OrderRequestFilterQueryCreator {

    suspend fun fetch(
        orderFilterOptions: OrderFilterOptions,
        sellerId: Int,
        retrofitService: PartnerAPIService
    ): Response<List<OrderDetailsResponse>> {
        // With no else branch, the compiler requires a branch for every OrderFilterOptions
        // subtype, so adding a subtype fails compilation here.
        return when (orderFilterOptions) {
            is OrderStatusFilter -> {
                // The first status means no status filter
                val filter = when (orderFilterOptions.status.ordinal) {
                    0 -> null
                    1 -> "Approval Pending"
                    2 -> "Pending"
                    3 -> "Rejected"
                    4 -> "Review"
                    5 -> "Shipped"
                    else -> throw NoWhenBranchMatchedException()
                }
                retrofitService.getOrders(
                    sellerId,
                    filter?.let { "(order_status,$it)" },
                    null,
                    orderFilterOptions.limit,
                    orderFilterOptions.offset
                )
            }
            is OrderIdFilter -> {
                retrofitService.getOrders(
                    sellerId,
                    "(id,0)",
                    null,
                    orderFilterOptions.limit,
                    orderFilterOptions.offset
                )
            }
            is OrderSearchQuery -> {
                retrofitService.getOrders(
                    sellerId,
                    null,
                    "(id,null)",
                    orderFilterOptions.limit,
                    orderFilterOptions.offset
                )
            }
        }
    }
}
