package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

/**
 * The value's content and type are ignored; only the number of emissions carries through.
 */
class FatalFailureCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {

    // Every upstream value is replaced by a fatal failure.
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))
}
