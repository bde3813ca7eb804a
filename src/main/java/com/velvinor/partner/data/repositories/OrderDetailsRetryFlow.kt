/*
 * Converts every item of any upstream flow into a retry Failure, so the item's content never
 * reaches the collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsRetryFlow(private val upstream: Flow<Any?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(OrderDetailsRetryCollector(collector))
    }
}
