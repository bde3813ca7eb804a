/*
 * Emits a FORBIDDEN Failure to the wrapped collector for each value it receives, null included,
 * and ignores the value's content.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicyForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collector.emit(Failure(FailureType.FORBIDDEN))
}
