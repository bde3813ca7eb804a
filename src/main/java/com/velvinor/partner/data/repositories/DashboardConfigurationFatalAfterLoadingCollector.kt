/*
 * Turns each list of dashboard config entities it receives into one FATAL failure and passes that
 * failure to the wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationFatalAfterLoadingCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<List<DashboardConfigEntity>> {

    /**
     * The list is never read, so an empty list still produces exactly one failure.
     */
    override suspend fun emit(value: List<DashboardConfigEntity>) {
        collector.emit(Failure(FailureType.FATAL))
    }
}
