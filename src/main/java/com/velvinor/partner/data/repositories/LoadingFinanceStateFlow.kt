/*
 * Converts a stream of finance-state entities into Loading markers: each collect call collects
 * upstream again, every entity yields one Loading through LoadingCollector, and the entity itself
 * is dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.FinanceStateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFinanceStateFlow(
    private val upstream: Flow<FinanceStateEntity>
) : Flow<com.velvinor.partner.domain.Loading<FinanceStateEntity>> {

    override suspend fun collect(collector: FlowCollector<com.velvinor.partner.domain.Loading<FinanceStateEntity>>) {
        upstream.collect(LoadingCollector(collector))
    }
}
