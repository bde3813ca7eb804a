/*
 * Wraps a source flow so that each source value becomes one FATAL Failure through
 * FatalFailureEmitCollector, and the values themselves are dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(
    private val source: Flow<Any?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        this.source.collect(FatalFailureEmitCollector(collector))
    }

}
