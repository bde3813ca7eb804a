/*
 * Re-emits each upstream failure, whatever its type, as a fatal failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureAfterLoadingFlow(private val flow: Flow<Failure>) :
    Flow<Failure> {

    /**
     * Upstream runs only when this is collected; an empty upstream emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) =
        flow.collect(FatalFailureAfterLoadingCollector(collector))
}
