/*
 * Turns an upstream flow into a stream of loading signals: each value received is dropped and
 * replaced by a fresh Loading() sent downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderUpdateProductWithSkusData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [OrderProductModificationsLoadingFlow].
 */
class LoadingCollector<T>(
    val collector: FlowCollector<Loading<List<OrderUpdateProductWithSkusData>?>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}
