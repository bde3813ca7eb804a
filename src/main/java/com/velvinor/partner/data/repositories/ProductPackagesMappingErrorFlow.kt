/*
 * Turns a source flow of any element type into a flow of FATAL failures, one per element, through
 * ProductPackagesMappingErrorCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesMappingErrorFlow(
    private val source: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(ProductPackagesMappingErrorCollector(collector))
    }
}
