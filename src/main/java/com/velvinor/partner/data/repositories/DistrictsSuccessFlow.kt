/*
 * Presents a flow of string lists as Success values; collecting it runs the upstream flow and
 * wraps each list unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistrictsSuccessFlow(private val flow: Flow<List<String>>) :
    Flow<Success<List<String>>> {
    override suspend fun collect(collector: FlowCollector<Success<List<String>>>) {
        flow.collect(DistrictsSuccessCollector(collector))
    }
}
