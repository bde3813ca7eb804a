/*
 * Adapts a finance-state flow into Success results: each collect restarts upstream, every entity
 * passes unchanged inside Success via SuccessCollector, and upstream errors reach the caller.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.FinanceStateEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFinanceStateFlow(
    private val upstream: Flow<FinanceStateEntity>
) : Flow<Success<FinanceStateEntity>> {

    override suspend fun collect(collector: FlowCollector<Success<FinanceStateEntity>>) {
        upstream.collect(SuccessCollector(collector))
    }
}
