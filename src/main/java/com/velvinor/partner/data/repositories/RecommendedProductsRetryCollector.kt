/*
 * Discards each incoming value and emits a Failure of type RETRY in its place, one per upstream
 * value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsRetryCollector<T>(
    private val collector: FlowCollector<Failure>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}
