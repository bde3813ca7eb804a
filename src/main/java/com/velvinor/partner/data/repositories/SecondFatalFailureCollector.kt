/*
 * Behaves like FatalFailureCollector: each received value is dropped and replaced with a fatal
 * Failure sent to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class SecondFatalFailureCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))
}
