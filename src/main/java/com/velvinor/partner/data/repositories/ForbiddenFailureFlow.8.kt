/*
 * Re-exposes any upstream flow as FORBIDDEN failures: each collect call starts upstream anew, and
 * every item becomes one Failure via ForbiddenFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(ForbiddenFailureCollector(collector))
    }
}
