/*
 * Passes each received value downstream wrapped in Success, with one emission per value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SuccessCollector<T>(private val collector: FlowCollector<Success<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Success<T>(value))

}
