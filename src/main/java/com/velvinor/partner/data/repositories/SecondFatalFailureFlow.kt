/*
 * Mirrors FatalFailureFlow, turning every upstream element into a fatal Failure through
 * SecondFatalFailureCollector; each collect call restarts upstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondFatalFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(SecondFatalFailureCollector(collector))
    }
}
