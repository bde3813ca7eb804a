package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same mapping as GetAllProductRequestsFatalFlow: every upstream value becomes one FATAL failure.
 */
internal class GetAllProductRequestsMappingErrorFlow(private val upstream: Flow<*>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) =
        upstream.collect(GetAllProductRequestsMappingErrorCollector(collector))
}
