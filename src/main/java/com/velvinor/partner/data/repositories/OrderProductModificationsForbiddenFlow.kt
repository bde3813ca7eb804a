/*
 * Flow that yields one FORBIDDEN Failure for each element of the source, and collects the source
 * afresh on every collect call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsForbiddenFlow<T>(
    private val source: Flow<T>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(OrderProductModificationsForbiddenCollector(collector))
    }
}
