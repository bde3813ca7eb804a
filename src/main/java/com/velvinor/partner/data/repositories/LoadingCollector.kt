/*
 * Replaces every received value with a newly built Loading, ignoring the value's content.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(private val collector: FlowCollector<Loading<List<String>>>) : FlowCollector<T> {
	override suspend fun emit(value : T) {
		collector.emit(Loading())
	}
}
