/*
 * Replaces every value received with a new Failure of type RETRY sent downstream, one per item,
 * and drops the value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.RETRY))
    }
}
