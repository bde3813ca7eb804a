/*
 * Collecting this flow collects the source flow and yields exactly one FATAL Failure per source
 * element, through FatalFailureCollector2.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow2<T>(private val unsafeTransformInlined: Flow<T?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        unsafeTransformInlined.collect(FatalFailureCollector2(collector))
    }
}
