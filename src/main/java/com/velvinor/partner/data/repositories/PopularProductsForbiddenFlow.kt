/*
 * Maps a flow of popular product lists to FORBIDDEN failures, one per list, via
 * PopularProductsForbiddenCollector; every collect call collects the upstream again.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopularProductsForbiddenFlow(
    private val upstream: Flow<List<PopularProductsEntity>>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(
            PopularProductsForbiddenCollector(
                collector
            )
        )
    }
}
