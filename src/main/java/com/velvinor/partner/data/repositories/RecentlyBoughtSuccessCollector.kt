/*
 * Wraps each upstream value as is in Success before passing it downstream, so order and count stay
 * the same.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyBoughtSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }

}
