/*
 * Maps each source item, null included, to a new FATAL Failure and discards the item; an empty
 * source emits nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow<T>(
    private val source: Flow<T?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) =
        source.collect(FatalFailureFlowCollector(collector))

}
