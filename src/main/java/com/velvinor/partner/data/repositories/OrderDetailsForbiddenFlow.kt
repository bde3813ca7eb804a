package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Flow] and maps each of its values to a [Failure] of type forbidden. It is used in [OrderRepositoryImpl.getOrderDetails].
 */
class OrderDetailsForbiddenFlow(
    private val upstream: Flow<OrderDetailsWithPackagesData?>
) : Flow<Failure> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each upstream emission, null included, becomes one FORBIDDEN Failure, so the failure
        // repeats whenever upstream emits again.
        upstream.collect(OrderDetailsForbiddenCollector(collector))
    }
}
