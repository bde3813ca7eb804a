/*
 * Re-exposes a flow of string lists as a Failure flow, emitting one FATAL failure for each list
 * collected.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(private val transformFlow : Flow<List<String>>) : Flow<Failure> {
	override suspend fun collect(collector : FlowCollector<Failure>) {
		transformFlow.collect(FatalFailureCollector(collector))
	}
}
