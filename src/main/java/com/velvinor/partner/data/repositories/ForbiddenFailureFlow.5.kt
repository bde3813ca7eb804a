/*
 * Wraps an upstream flow so that collectors receive one FORBIDDEN failure for each upstream
 * emission instead of the emitted data.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForbiddenFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(ForbiddenFailureCollector(collector))
    }
}
