/*
 * Replaces every value it receives with a forbidden Failure, so only the count of upstream
 * emissions reaches the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class ForbiddenFailureCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FORBIDDEN))
}
