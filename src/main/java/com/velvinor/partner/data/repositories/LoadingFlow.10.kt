/*
 * Maps each upstream element to a Loading for payment lists through LoadingCollector, dropping the
 * element itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold Flow that calls [emit] with a [Loading] object.
 */
internal class LoadingFlow<T>(private val upstream : Flow<T>) : Flow<Loading<List<PaymentEntity>>> {

    /**
     * No state is kept between calls, so collecting this flow twice runs upstream twice and yields
     * one Loading per element each time.
     */
    override suspend fun collect(collector: FlowCollector<Loading<List<PaymentEntity>>>) {
        upstream.collect(LoadingCollector(collector))
    }
}
