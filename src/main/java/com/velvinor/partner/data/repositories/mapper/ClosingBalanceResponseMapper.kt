/*
 * Converts a closing balance response into a ClosingBalanceImpl, using a zero balance and a
 * non-vendor flag when those values are missing.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ClosingBalanceImpl
import com.velvinor.partner.data.api.model.ClosingBalanceResponse

internal object ClosingBalanceResponseMapper {
    suspend fun map(response: ClosingBalanceResponse): ClosingBalanceImpl {
        val closingBalanceData = response.data
        // Any message other than exactly "Success" gives a zero balance.
        val balance = if (response.message == "Success") {
            closingBalanceData.closingBalance
        } else {
            0f
        }
        // Only response code 131 sets the turf-sale flag to false.
        val isTurfSale = response.code != 131
        return ClosingBalanceImpl(balance ?: 0f, closingBalanceData.isVendor ?: false, isTurfSale)
    }

}
