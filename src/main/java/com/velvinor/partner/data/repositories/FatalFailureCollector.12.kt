/*
 * Drops each value it receives and forwards a fatal Failure to the wrapped collector, so only the
 * number of upstream emissions survives.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))
}
