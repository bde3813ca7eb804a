/*
 * Wraps any flow so that collecting it emits one Loading with no entity for each source value, via
 * LoadingCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unconstrained, so any source flow works; its values act only as triggers for the loading
 * signal.
 */
class LoadingFlow<T>(private val source: Flow<T>): Flow<Loading<PartnerDukanRetailerEntity>> {
    override suspend fun collect(collector: FlowCollector<Loading<PartnerDukanRetailerEntity>>) {
        // The source is collected afresh on every call to collect.
        return source.collect(LoadingCollector(collector))
    }
}
