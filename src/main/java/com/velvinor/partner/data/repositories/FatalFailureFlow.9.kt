/*
 * Presents any flow as a Failure flow, where each upstream value becomes one FATAL Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(private val flow: Flow<Any?>) : Flow<Failure> {
    /**
     * Each call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) =
        flow.collect(FatalFailureCollector<Any?>(collector))
}
