/*
 * Collector side of RetryFailureFlow: it drops every incoming value and emits a new RETRY Failure
 * to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlowCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.RETRY))

}
