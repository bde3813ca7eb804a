/*
 * Lets a Failure collector accept values of any type, emitting one FORBIDDEN failure per value and
 * discarding the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class DistrictsForbiddenCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}
