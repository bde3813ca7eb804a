/*
 * Re-emits a wrapped flow as FORBIDDEN failures, one per upstream element, by collecting it
 * through BusinessPolicyForbiddenCollector; upstream exceptions pass straight through.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicyForbiddenFlow(
    private val flow: Flow<*>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(BusinessPolicyForbiddenCollector(collector))
    }
}
