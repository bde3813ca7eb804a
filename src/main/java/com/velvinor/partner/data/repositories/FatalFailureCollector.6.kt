/*
 * Replaces each value it receives with a FATAL Failure, sent to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector<T>(private val collector: FlowCollector<Failure>) :
    FlowCollector<T> {
    /**
     * An empty upstream yields no Failure at all.
     */
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))
}
