package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes every value of [flow] through [SubDistrictsForbiddenCollector].
 */
class SubDistrictsForbiddenFlow(
    private val flow: Flow<Any?>
) : Flow<Failure> {
    /**
     * Upstream values are discarded; only how many arrive, and when, reaches the collector.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(SubDistrictsForbiddenCollector(collector))
    }
}
