/*
 * Turns a stream of stored order lists into loading signals. Collecting it routes the source
 * through LoadingOrdersCollector, giving one Loading for each list emitted and completing when the
 * source completes.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingOrdersFlow(private val source: Flow<List<OrderDetailsWithPackagesData>>) : Flow<Loading<List<OrderDetailsWithPackagesData>>> {

    override suspend fun collect(collector: FlowCollector<Loading<List<OrderDetailsWithPackagesData>>>) {
        source.collect(LoadingOrdersCollector(collector))
    }
}
