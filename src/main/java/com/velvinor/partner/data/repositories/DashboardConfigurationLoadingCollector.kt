/*
 * Replaces each received list of dashboard config entities with a fresh Loading built with no
 * arguments, sending one Loading downstream per list.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class DashboardConfigurationLoadingCollector(
    private val collector: FlowCollector<Loading<List<DashboardConfigEntity>>>
) : FlowCollector<List<DashboardConfigEntity>> {

    /**
     * The incoming list is dropped rather than passed into Loading, so its contents never reach
     * the downstream collector.
     */
    override suspend fun emit(value: List<DashboardConfigEntity>) {
        collector.emit(Loading())
    }
}
