package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * One fatal failure per upstream value; exceptions from upstream pass through uncaught.
 */
class OrderDetailsMappingErrorCollector<T>(private val collector: FlowCollector<Failure>) :
    FlowCollector<T> {
    // Every upstream value is turned into a fatal failure; the value itself is ignored.
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
