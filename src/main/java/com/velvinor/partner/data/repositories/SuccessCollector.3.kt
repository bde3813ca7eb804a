/*
 * Wraps each value it receives, unchanged, in Success and forwards it, so order and count match
 * the upstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SuccessCollector<T>(private val collector: FlowCollector<Success<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }

}
