/*
 * Turns a source flow of any element type into a flow of FORBIDDEN failures, one per source
 * element, by collecting through ProductPackagesForbiddenCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesForbiddenFlow(
    private val source: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(ProductPackagesForbiddenCollector(collector))
    }
}
