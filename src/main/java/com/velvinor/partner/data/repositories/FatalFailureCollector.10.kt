/*
 * Replaces each collected value with one fatal Failure emitted downstream and discards the value
 * itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector<T>(private val downstream: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}
