/*
 * Presents any upstream flow as FATAL failures: each collect runs the upstream through a new fatal
 * collector, turning every value into one Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerFatalFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        NearByRetailerFatalFailureCollector<Any?>(collector).also { upstream.collect(it) }
    }
}
