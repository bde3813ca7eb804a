/*
 * Forwards a RETRY Failure downstream for every value received, so only the number of upstream
 * emissions matters, not their content.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicyRetryCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collector.emit(Failure(FailureType.RETRY))
}
