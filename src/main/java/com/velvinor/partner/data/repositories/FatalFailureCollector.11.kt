/*
 * Adapter that FatalFailureFlow collects its source into, replacing each upstream value with a
 * fatal Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector<T>(private val collector: FlowCollector<Failure>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is ignored, so three upstream values yield three identical fatal failures.
        collector.emit(Failure(FailureType.FATAL))
    }
}
