/*
 * Wraps the upstream with RecentlyBoughtRetryCollector, so each upstream Failure is re-emitted as
 * a RETRY Failure when collected.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow

class RecentlyBoughtRetryFlow(private val upstream: Flow<Failure>) : Flow<Failure> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Failure>) {
        upstream.collect(RecentlyBoughtRetryCollector(collector))
    }
}
