/*
 * Replaces every upstream value with a FORBIDDEN Failure sent to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyBoughtForbiddenCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A source that emits nothing produces no failure.
        collector.emit(Failure(FailureType.FORBIDDEN))
    }

}
