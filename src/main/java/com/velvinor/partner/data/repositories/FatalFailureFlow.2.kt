/*
 * Replaces every value of the source flow with a FATAL Failure, so each upstream emission yields
 * exactly one failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(
    private val source: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect { collector.emit(Failure(FailureType.FATAL)) }
    }

}
