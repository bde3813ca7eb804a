/*
 * Builds the reply to a farmer request from the product ids the retailer confirmed, on the Default
 * dispatcher. The list sets the status: any ids mean CONFIRMED and none means
 * CANCELLED_BY_RETAILER. That domain status is turned into its API key through
 * FarmerRequestStatusMapping, and each id becomes a ConfirmedRequestItem.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.ConfirmFarmerRequest
import com.velvinor.partner.data.api.model.ConfirmedRequestItem
import com.velvinor.partner.data.repositories.mapper.state_mapping.FarmerRequestStatusMapping
import com.velvinor.partner.domain.FarmerRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ConfirmFarmerRequestCreator {

    suspend fun create(
        confirmedProductIds: List<String>
    ): ConfirmFarmerRequest {
        return withContext(Dispatchers.Default) {
            val requestState = if (confirmedProductIds.isNotEmpty()) {
                FarmerRequest.Status.CONFIRMED
            } else {
                FarmerRequest.Status.CANCELLED_BY_RETAILER
            }
            // first throws NoSuchElementException when no mapping has the chosen domain state, so
            // both statuses need an entry there.
            val requestStatus = FarmerRequestStatusMapping.values.first {
                it.domainState == requestState
            }.apiKey
            // completedVia is fixed for every request built here; an empty list yields a
            // cancellation with empty confirmedItems, and repeated ids give repeated items.
            ConfirmFarmerRequest(
                status = requestStatus,
                completedVia = "PARTNER_APP",
                confirmedItems = confirmedProductIds.map {
                    ConfirmedRequestItem(it)
                }
            )
        }
    }
}
