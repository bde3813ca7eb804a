/*
 * Maps each upstream value to a RETRY Failure for the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {

    /**
     * The value is ignored, so only the number of upstream items matters.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(Failure(FailureType.RETRY))
    }
}
