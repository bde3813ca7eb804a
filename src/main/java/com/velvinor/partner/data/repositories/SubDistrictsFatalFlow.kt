package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes every value of [flow] through [SubDistrictsFatalCollector].
 */
class SubDistrictsFatalFlow(
    private val flow: Flow<Any?>
) : Flow<Failure> {
    /**
     * Upstream values are dropped; each one becomes a FATAL failure downstream, in order.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(SubDistrictsFatalCollector(collector))
    }
}
