/*
 * For each value received, ignores its content and forwards a RETRY Failure to the wrapped
 * collector instead.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
	override suspend fun emit(value : T) {
		collector.emit(Failure(FailureType.RETRY))
	}
}
