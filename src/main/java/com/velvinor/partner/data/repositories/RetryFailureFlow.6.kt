/*
 * Maps each source item, null included, to a new Failure of type RETRY, so downstream sees one
 * retry signal per upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow<T>(
    private val source: Flow<T?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) =
        source.collect(RetryFailureFlowCollector(collector))

}
