package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that wraps every given value as a [Success] emission.
 */
class SubDistrictsSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {
    /**
     * Values pass through in order and unchanged, only wrapped in Success.
     */
    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}
