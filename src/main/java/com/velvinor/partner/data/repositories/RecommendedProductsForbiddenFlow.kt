/*
 * Wraps a source flow so that collecting it yields one FORBIDDEN Failure per source emission,
 * routing each value through RecommendedProductsForbiddenCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsForbiddenFlow(
    private val source: Flow<Any?>,
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(RecommendedProductsForbiddenCollector(collector))
    }
}
