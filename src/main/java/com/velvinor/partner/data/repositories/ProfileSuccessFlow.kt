/*
 * Turns a flow of dealer profile entities into a flow of Success results, since collecting it
 * collects the upstream and wraps each entity through ProfileSuccessCollector, one-to-one and in
 * order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ProfileSuccessFlow(
    private val upstream: Flow<DealerProfileEntity>,
) : Flow<Success<DealerProfileEntity>> {

    override suspend fun collect(collector: FlowCollector<Success<DealerProfileEntity>>) {
        upstream.collect(ProfileSuccessCollector(collector))
    }
}
