/*
 * Turns every upstream value, whatever it holds, into a FATAL Failure sent on to the wrapped
 * collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
	override suspend fun emit(value : T) {
		collector.emit(Failure(FailureType.FATAL))
	}
}
