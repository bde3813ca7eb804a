/*
 * Replaces each value from upstream with a FATAL Failure sent to the wrapped collector, ignoring
 * the value's content and type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
