/*
 * Turns every upstream value, whatever it holds, into a FATAL Failure sent to the wrapped
 * downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}
