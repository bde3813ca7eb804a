/*
 * Maps a Boolean flow to FATAL failures: each emitted value, true or false alike, produces one
 * Failure downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow2(private val transformFlow : Flow<Boolean>) : Flow<Failure> {
	override suspend fun collect(collector : FlowCollector<Failure>) {
		transformFlow.collect(FatalFailureCollector2(collector))
	}
}
