/*
 * Exposes a list flow as a Loading flow; upstream is collected only when this flow is, giving one
 * Loading per list.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val transformFlow : Flow<List<Any>>) : Flow<Loading<List<String>>> {
	override suspend fun collect(collector : FlowCollector<Loading<List<String>>>) {
		transformFlow.collect(LoadingCollector(collector))
	}
}
