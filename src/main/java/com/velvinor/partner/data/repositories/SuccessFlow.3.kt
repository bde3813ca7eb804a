/*
 * Wraps a flow of profile address entity lists so that each list reaches the collector inside
 * Success, through SuccessFlowCollector. An empty list is still wrapped and emitted.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(
    private val source: Flow<List<ProfileAddressEntity>>
) : Flow<Success<List<ProfileAddressEntity>>> {

    override suspend fun collect(collector: FlowCollector<Success<List<ProfileAddressEntity>>>) {
        source.collect(
            SuccessFlowCollector(
                collector
            )
        )
    }
}
