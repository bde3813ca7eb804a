/*
 * Passes each source value through after casting it to Failure, so a value of any other type
 * throws ClassCastException during collection.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFailureFlow(
    private val source: Flow<Any?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        this.source.collect { value -> collector.emit(value as Failure) }
    }

}
