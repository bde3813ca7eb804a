/*
 * Adapts a Failure collector to accept any value type, turning every value it receives into a
 * FATAL failure and dropping the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureCollector<T>(
    private val collector: FlowCollector<Failure>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
