package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Flow] and emits each of its values wrapped in a [Success] object.
 */
class OrderDetailsSuccessFlow(
    private val upstream: Flow<OrderDetailsWithPackagesData>
) : Flow<Success<OrderDetailsWithPackagesData>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Success<OrderDetailsWithPackagesData>>) {
        // Nothing is buffered: each upstream value reaches the collector in the collecting
        // coroutine, wrapped by OrderDetailsSuccessCollector.
        upstream.collect(OrderDetailsSuccessCollector(collector))
    }
}
