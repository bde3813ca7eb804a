/*
 * Exposes an upstream flow of entity lists as a flow of failures by collecting it through a new
 * retry collector on each call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationRetryFlow(
    private val flow: Flow<List<DashboardConfigEntity>>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each upstream emission becomes one failure, and an upstream exception or completion also
        // ends this collect.
        flow.collect(DashboardConfigurationRetryCollector(collector))
    }
}
