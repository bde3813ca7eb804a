/*
 * Converts each received value into a RETRY Failure for the wrapped collector, discards the value
 * and completes with Unit after that emit.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsRetryCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit.also {
        collector.emit(Failure(FailureType.RETRY))
    }
}
