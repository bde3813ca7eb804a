/*
 * Converts every list of dashboard config entities it receives into one FORBIDDEN failure for the
 * wrapped downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<List<DashboardConfigEntity>> {

    /**
     * The value is never inspected, so an empty list yields the same single failure as a full one.
     */
    override suspend fun emit(value: List<DashboardConfigEntity>) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}
