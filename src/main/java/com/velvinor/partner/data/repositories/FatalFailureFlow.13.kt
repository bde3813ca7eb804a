/*
 * Turns a stream of stored order lists into fatal failures. Collecting it collects the source
 * through FatalFailureCollector, so each list emitted yields one Failure and the stream ends when
 * the source ends.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(private val source: Flow<List<OrderDetailsWithPackagesData>>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(FatalFailureCollector(collector))
    }
}
