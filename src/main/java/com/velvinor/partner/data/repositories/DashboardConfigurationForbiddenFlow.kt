/*
 * Re-exposes an upstream flow of entity lists as a flow of failures by collecting it through a new
 * forbidden collector on each call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationForbiddenFlow(
    private val flow: Flow<List<DashboardConfigEntity>>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // One failure goes downstream per upstream list, and completion or an exception from
        // upstream ends this call.
        flow.collect(DashboardConfigurationForbiddenCollector(collector))
    }
}
