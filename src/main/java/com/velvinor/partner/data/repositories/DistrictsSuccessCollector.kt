/*
 * Wraps each received value in Success before passing it on, so one upstream emission gives one
 * Success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class DistrictsSuccessCollector<T>(private val collector: FlowCollector<Success<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}
