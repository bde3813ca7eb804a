/*
 * Collector side of LoadingFlow: for each received value it emits a newly built Loading to the
 * wrapped collector and never reads the value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector<T>(
    private val collector: FlowCollector<Loading<List<PopularProductsEntity>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Loading())

}
