/*
 * Turns every source item, null included, into a new Loading typed for a list of popular products,
 * discarding the item, so downstream gets one Loading per upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow<T>(
    private val source: Flow<T?>
) : Flow<Loading<List<PopularProductsEntity>>> {

    override suspend fun collect(collector: FlowCollector<Loading<List<PopularProductsEntity>>>) =
        source.collect(LoadingFlowCollector(collector))

}
