/*
 * Wraps an upstream flow of any element type so that collecting it yields one FORBIDDEN Failure
 * per upstream element, through the forbidden collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsForbiddenFlow(private val upstream: Flow<*>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) =
        upstream.collect(GetAllProductRequestsForbiddenCollector(collector))
}
