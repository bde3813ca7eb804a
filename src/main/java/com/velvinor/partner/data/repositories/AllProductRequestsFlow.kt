/*
 * Wraps a flow of product request lists so that each list reaches collectors wrapped in Success,
 * using AllProductRequestsSuccessCollector to do the wrapping.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllProductRequestsFlow<T : List<ProductRequestEntity>>(private val source: Flow<T>) :
    Flow<Success<T>> {

    override suspend fun collect(collector: FlowCollector<Success<T>>) {
        source.collect(AllProductRequestsSuccessCollector(collector))
    }
}
