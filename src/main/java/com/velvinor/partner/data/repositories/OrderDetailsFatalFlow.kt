package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Flow] and maps each of its values to a fatal [Failure]. It is used in [OrderRepositoryImpl.getOrderDetails].
 */
class OrderDetailsFatalFlow(
    private val upstream: Flow<OrderDetailsWithPackagesData?>
) : Flow<Failure> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each upstream emission, null included, becomes one FATAL Failure, repeated whenever
        // upstream emits again.
        upstream.collect(OrderDetailsFatalCollector(collector))
    }
}
