/*
 * Yields one FORBIDDEN Failure for every element of the source flow, collecting the source afresh
 * each time this flow is collected.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureFlow<T>(private val unsafeTransformInlined: Flow<T?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        unsafeTransformInlined.collect(ForbiddenFailureCollector(collector))
    }

}
