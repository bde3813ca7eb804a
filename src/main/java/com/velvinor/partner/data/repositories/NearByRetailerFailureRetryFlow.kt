/*
 * Presents any upstream flow as RETRY failures: each collect runs the upstream through a new retry
 * collector, turning every value into one Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerFailureRetryFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        NearByRetailerFailureRetryCollector<Any?>(collector).also { upstream.collect(it) }
    }
}
