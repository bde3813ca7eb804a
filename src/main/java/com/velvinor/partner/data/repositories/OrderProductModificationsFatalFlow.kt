/*
 * Wraps any flow so that, once collected, each upstream value, whatever its type, becomes one
 * FATAL Failure emitted by FatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsFatalFlow(
    val flow: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(FatalFailureCollector<Any?>(collector))
    }
}
