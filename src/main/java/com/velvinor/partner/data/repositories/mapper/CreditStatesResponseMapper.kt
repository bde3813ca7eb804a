/*
 * Builds a FinanceStateEntity for a user from the first credit state in a list. Null amounts are
 * read as zero, and the used share is computed as a percentage.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.CreditStateResponse
import com.velvinor.partner.data.database.entity.FinanceStateEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.FinanceStateStatusMapping
import kotlin.math.round

internal object CreditStatesResponseMapper {

    suspend fun map(responseList: List<CreditStateResponse>, userId: Int): FinanceStateEntity? {
        // An empty list gives null, and every item after the first is ignored.
        if (responseList.isEmpty()) return null
        val item = responseList.first()

        val total = item.creditTotal ?: 0f
        val used =  item.creditUsed ?: 0f
        val remained = item.creditAvailable ?: 0f
        // The percentage is zero when total or used is not positive, and this also avoids a
        // division by zero.
        val used2Total: Float = when {
            total <= 0f || used <= 0f -> 0f
            else -> {
                val percent = used.times(100).div(total)
                // This rounds to two decimals: 1 used of 3 gives 33.333…, which becomes 3333 and
                // then 33.33.
                round(100 * percent) / 100
            }
        }

        return FinanceStateEntity(
            0,
            userId,
            item.creditInfoId,
            FinanceStateStatusMapping.getDatabaseFromApi(item.status),
            total,
            remained,
            used,
            used2Total,
            item.caseNumber,
            item.approvalDate
        )
    }

}
