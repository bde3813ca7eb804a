/*
 * Exposes a flow of popular product lists as a flow of Success results by routing upstream values
 * through PopularProductsSuccessCollector; emission order and count match upstream, and each
 * collect re-collects it.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopularProductsSuccessFlow(
    private val upstream: Flow<List<PopularProductsEntity>>
) : Flow<Success<List<PopularProductsEntity>>> {
    override suspend fun collect(collector: FlowCollector<Success<List<PopularProductsEntity>>>) {
        upstream.collect(
            PopularProductsSuccessCollector(
                collector
            )
        )
    }
}
