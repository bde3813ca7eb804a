/*
 * Maps every upstream value, whatever it is, to a FATAL Failure sent to the wrapped collector; the
 * value itself is discarded.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicyFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collector.emit(Failure(FailureType.FATAL))
}
