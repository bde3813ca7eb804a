/*
 * Turns a flow of popular product lists into FATAL failures, one per list, by collecting upstream
 * through PopularProductsFatalCollector; each collect call starts a fresh upstream collection.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopularProductsFatalFlow(
    private val upstream: Flow<List<PopularProductsEntity>>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(
            PopularProductsFatalCollector(
                collector
            )
        )
    }
}
