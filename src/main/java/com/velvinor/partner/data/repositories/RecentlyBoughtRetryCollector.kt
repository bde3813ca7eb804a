/*
 * Drops each received value and emits a new RETRY Failure in its place, so downstream sees only
 * RETRY failures.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RecentlyBoughtRetryCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}
