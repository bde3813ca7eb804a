/*
 * Presents an upstream flow of entity lists as a flow of failures by routing it through a new
 * fatal collector on each collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationFatalFlow(
    private val flow: Flow<List<DashboardConfigEntity>>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each list from upstream yields one failure, and this suspends until the upstream flow
        // completes or throws.
        flow.collect(DashboardConfigurationFatalCollector(collector))
    }
}
