/*
 * Turns every list of dashboard config entities it receives into one RETRY failure and sends it to
 * the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationRetryCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<List<DashboardConfigEntity>> {

    /**
     * The list is ignored, so an empty list still emits one failure and a repeated list emits
     * another.
     */
    override suspend fun emit(value: List<DashboardConfigEntity>) {
        collector.emit(Failure(FailureType.RETRY))
    }
}
