/*
 * Same mapping as FatalFailureCollector, used by FatalFailureFlow2: every upstream value becomes
 * one fatal Failure downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector2<T>(private val collector: FlowCollector<Failure>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The content of value never matters; only how many emissions there are reaches
        // downstream.
        collector.emit(Failure(FailureType.FATAL))
    }
}
