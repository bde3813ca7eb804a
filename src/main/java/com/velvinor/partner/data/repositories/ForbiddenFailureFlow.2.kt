/*
 * Re-emits upstream as FORBIDDEN Failures: collecting it collects upstream through a
 * ForbiddenFailureCollector wrapping the given collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForbiddenFailureFlow(private val upstream: Flow<Any?>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(ForbiddenFailureCollector(collector))
    }
}
