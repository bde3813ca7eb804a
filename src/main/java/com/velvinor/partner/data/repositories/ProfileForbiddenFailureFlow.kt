/*
 * Wraps a failure flow so that, on collection, every upstream item reaches the collector as a
 * FORBIDDEN failure, whatever its original type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ProfileForbiddenFailureFlow(
    private val upstream: Flow<Failure>,
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(ProfileForbiddenFailureCollector(collector))
    }
}
