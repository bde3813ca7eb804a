/*
 * Same as FatalFailureFlow but routed through FatalFailureCollector2, so each source value
 * produces one fatal Failure downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow2<T>(private val source: Flow<T>): Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // The source's completion and exceptions pass straight through to whoever called collect.
        return source.collect(FatalFailureCollector2(collector))
    }
}
