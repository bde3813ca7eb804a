/*
 * Flow of Failures that, when collected, replaces each upstream element with a FATAL Failure
 * through FatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureFlow(private val upstream: Flow<Any?>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector(collector))
    }
}
