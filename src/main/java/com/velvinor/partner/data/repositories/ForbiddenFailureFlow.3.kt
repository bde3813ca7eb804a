/*
 * Exposes any flow as Failure emissions, with one FORBIDDEN Failure per upstream value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureFlow(private val flow: Flow<Any?>) : Flow<Failure> {
    /**
     * Upstream exceptions pass straight to the caller.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) =
        flow.collect(ForbiddenFailureCollector<Any?>(collector))
}
