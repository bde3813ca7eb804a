/*
 * Maps each element of the source flow, null included, to a FATAL Failure by collecting the source
 * through FatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow<T>(private val unsafeTransformInlined: Flow<T?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        unsafeTransformInlined.collect(FatalFailureCollector(collector))
    }
}
