/*
 * Sends a FATAL Failure, the same type the fatal collector sends, for each value from upstream,
 * ignoring the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesMappingErrorCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
