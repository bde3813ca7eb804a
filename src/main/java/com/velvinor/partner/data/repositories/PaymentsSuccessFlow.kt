package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Represents a [Flow] whose values are each wrapped in a [Success]
 */
class PaymentsSuccessFlow(private val source: Flow<List<PaymentEntity>>) : Flow<Success<List<PaymentEntity>>> {
    /**
     * Every collect call collects source again, and each emitted list, including an empty one,
     * arrives wrapped in Success.
     */
    override suspend fun collect(collector: FlowCollector<Success<List<PaymentEntity>>>) =
        source.collect(PaymentsSuccessCollector(collector))
}
