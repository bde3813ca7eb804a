/*
 * Wraps an upstream flow so that collectors receive one FATAL failure for each upstream emission
 * instead of the emitted data.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector(collector))
    }
}
