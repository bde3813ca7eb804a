/*
 * Passes each upstream value downstream wrapped in Success, in order, suspending until the
 * downstream collector accepts it.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class RetailerSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value = Success(value))
}
