/*
 * Turns a source flow of any element type into a flow of RETRY failures, one per source element,
 * through ProductPackagesRetryCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesRetryFlow(
    private val source: Flow<*>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(ProductPackagesRetryCollector(collector))
    }
}
