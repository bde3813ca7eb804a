/*
 * Wraps an upstream flow of entity lists as a flow of Loading values, collecting it through a new
 * loading collector on each collect call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationLoadingFlow(
    private val flow: Flow<List<DashboardConfigEntity>>
) : Flow<Loading<List<DashboardConfigEntity>>> {

    override suspend fun collect(collector: FlowCollector<Loading<List<DashboardConfigEntity>>>) {
        // Each upstream list yields one Loading, and this call suspends until upstream completes
        // or throws, passing any exception on.
        flow.collect(DashboardConfigurationLoadingCollector(collector))
    }
}
