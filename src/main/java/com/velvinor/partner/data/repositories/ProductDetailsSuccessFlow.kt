/*
 * Wraps each ProductDetailsEntity from the source in Success and passes it on in order; each
 * collection of this flow collects the source once.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsSuccessFlow(
    private val source: Flow<ProductDetailsEntity>
) : Flow<Success<ProductDetailsEntity>> {
    override suspend fun collect(collector: FlowCollector<Success<ProductDetailsEntity>>) {
        source.collect {
            collector.emit(Success(it))
        }
    }
}
