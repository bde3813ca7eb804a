/*
 * Collects the upstream through RecentlyBoughtFatalCollector, so each upstream Failure reaches the
 * caller as a new FATAL Failure, whatever type it had.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow

class RecentlyBoughtFatalFlow(private val upstream: Flow<Failure>) : Flow<Failure> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Failure>) {
        // Nothing runs until collect is called.
        upstream.collect(RecentlyBoughtFatalCollector(collector))
    }
}
