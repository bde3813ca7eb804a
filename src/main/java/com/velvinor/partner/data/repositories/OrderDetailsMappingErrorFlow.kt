/*
 * Maps a flow whose items can only be null into fatal Failure emissions, one per item, via
 * OrderDetailsMappingErrorCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsMappingErrorFlow(private val upstream: Flow<Nothing?>) :
    Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(OrderDetailsMappingErrorCollector(collector))
    }
}
