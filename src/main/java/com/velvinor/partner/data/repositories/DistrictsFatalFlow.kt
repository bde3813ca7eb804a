/*
 * Wraps a flow of string lists so that each list it emits reaches the collector as a FATAL failure
 * instead.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistrictsFatalFlow(private val flow: Flow<List<String>>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(DistrictsFatalCollector(collector))
    }
}
