/*
 * Converts a list flow into RETRY failures, one per emitted list; exceptions from upstream
 * propagate out of collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow(private val transformFlow : Flow<List<Any>>) : Flow<Failure> {
	override suspend fun collect(collector : FlowCollector<Failure>) {
		transformFlow.collect(RetryFailureCollector(collector))
	}
}
