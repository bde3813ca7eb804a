/*
 * Rewrites any upstream flow as a flow of FATAL Failures by collecting it through the fatal
 * collector, so an empty upstream emits nothing and upstream exceptions pass through unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsFatalFlow(private val upstream: Flow<*>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) =
        upstream.collect(GetAllProductRequestsFatalCollector(collector))
}
