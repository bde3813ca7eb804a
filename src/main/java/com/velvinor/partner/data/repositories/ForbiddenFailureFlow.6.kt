/*
 * Emits one forbidden Failure per upstream element by routing upstream through
 * ForbiddenFailureCollector; an empty upstream yields no Failure at all.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForbiddenFailureFlow<T>(private val upstream : Flow<T>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(ForbiddenFailureCollector(collector))
    }
}
