/*
 * Discards each received value and emits one FATAL Failure for it, so an upstream that emits
 * nothing yields nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector2<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
	override suspend fun emit(value : T) {
		collector.emit(Failure(FailureType.FATAL))
	}
}
