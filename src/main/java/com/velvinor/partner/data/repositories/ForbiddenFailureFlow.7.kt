/*
 * Maps each value of the source flow to a FORBIDDEN Failure through ForbiddenFailureCollector. The
 * source's completion and errors reach the caller unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureFlow<T>(
    private val source: Flow<T>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(
            ForbiddenFailureCollector(
                collector
            )
        )
    }
}
