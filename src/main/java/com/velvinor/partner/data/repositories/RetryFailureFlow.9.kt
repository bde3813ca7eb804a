/*
 * Collects the source flow through RetryFailureCollector, so each source element, null or not,
 * becomes one RETRY Failure downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow<T>(private val unsafeTransformInlined: Flow<T?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        unsafeTransformInlined.collect(RetryFailureCollector(collector))
    }

}
