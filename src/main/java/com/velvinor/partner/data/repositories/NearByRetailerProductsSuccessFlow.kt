/*
 * Presents a flow of retailer product entity lists as a flow of Success results. Collecting it
 * collects the source and wraps each emitted list, and errors from the source are not caught here.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NearByRetailerProductsSuccessFlow(
    private val source: Flow<List<NearByRetailerProductsEntity>>
) : Flow<Success<List<NearByRetailerProductsEntity>>> {
    override suspend fun collect(collector: FlowCollector<Success<List<NearByRetailerProductsEntity>>>) {
        return source.collect(NearByRetailerProductsSuccessCollector(collector))
    }
}
