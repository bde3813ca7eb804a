/*
 * Replaces each element of any upstream flow with a Loading<DealerProfileEntity> marker through
 * LoadingCollector, so an empty upstream yields no marker; upstream exceptions are not caught
 * here.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow<T>(private val upstream: Flow<T>) : Flow<Loading<DealerProfileEntity>> {
    override suspend fun collect(collector: FlowCollector<Loading<DealerProfileEntity>>) {
        upstream.collect(LoadingCollector(collector))
    }
}
