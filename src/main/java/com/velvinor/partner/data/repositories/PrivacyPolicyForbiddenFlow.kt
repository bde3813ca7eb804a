/*
 * Each upstream element, whatever its type, becomes one FORBIDDEN Failure through
 * PrivacyPolicyForbiddenCollector; the values themselves are discarded.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicyForbiddenFlow(
    private val source: Flow<*>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(PrivacyPolicyForbiddenCollector(collector))
    }
}
