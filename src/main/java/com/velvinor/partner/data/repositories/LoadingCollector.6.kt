/*
 * Maps each upstream value to an empty Loading for retailer entities, signalling progress without
 * carrying any data.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(private val collector: FlowCollector<Loading<PartnerDukanRetailerEntity>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading holds null here, so downstream gets no entity from this signal.
        collector.emit(Loading(null))
    }
}
