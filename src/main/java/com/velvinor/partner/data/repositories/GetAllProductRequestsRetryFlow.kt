/*
 * Turns any upstream flow into RETRY Failures by collecting it through the retry collector, giving
 * one Failure per upstream element and none when the upstream is empty.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsRetryFlow(private val upstream: Flow<*>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) =
        upstream.collect(GetAllProductRequestsRetryCollector(collector))
}
