/*
 * Re-exposes any upstream flow as FATAL failures: each collect call starts upstream anew, and
 * every upstream item becomes one Failure through FatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector(collector))
    }
}
