/*
 * Collecting it collects the upstream once through a BankDetailsForbiddenCollector, so upstream
 * values map one-to-one and completion or errors pass straight through.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with a FORBIDDEN failure.
internal class BankDetailsForbiddenFlow (private val upstream: Flow<Any?>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(BankDetailsForbiddenCollector(collector))
    }
}
