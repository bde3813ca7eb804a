/*
 * Sends one new FATAL Failure downstream for each value received, ignoring the value, so only the
 * count of upstream items matters.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector2<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}
