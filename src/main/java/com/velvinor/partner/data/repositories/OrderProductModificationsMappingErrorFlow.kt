/*
 * Collects the wrapped flow of any element type through an OrderProductModificationsFatalCollector
 * built around the downstream Failure collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsMappingErrorFlow(
    val flow: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(OrderProductModificationsFatalCollector<Any?>(collector))
    }
}
