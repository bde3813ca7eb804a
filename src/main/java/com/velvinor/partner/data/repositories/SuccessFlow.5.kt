/*
 * Wraps each DealerProfileEntity from the upstream in Success through SuccessCollector, keeping
 * order and count; upstream exceptions are not caught, so they reach whoever calls collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(private val upstream: Flow<DealerProfileEntity>) : Flow<Success<DealerProfileEntity>> {
    override suspend fun collect(collector: FlowCollector<Success<DealerProfileEntity>>) {
        upstream.collect(SuccessCollector(collector))
    }

}
