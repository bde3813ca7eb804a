/*
 * Maps every received list of dashboard config entities to one FATAL failure that goes to the
 * downstream failure collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<List<DashboardConfigEntity>> {

    /**
     * The value is ignored, so the contents and size of the list, even zero, never change the
     * emitted failure.
     */
    override suspend fun emit(value: List<DashboardConfigEntity>) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
