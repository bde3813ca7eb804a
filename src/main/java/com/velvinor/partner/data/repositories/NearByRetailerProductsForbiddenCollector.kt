/*
 * Adapts a collector of Failure so that every upstream value, whatever it is, arrives as a
 * FORBIDDEN failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

internal class NearByRetailerProductsForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}
