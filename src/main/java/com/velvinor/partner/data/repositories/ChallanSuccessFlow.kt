/*
 * Adapts a flow of challan-with-packages lists into a flow of Success-wrapped lists: collecting it
 * collects the upstream through ChallanSuccessCollector, so each upstream list arrives downstream
 * as one Success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ChallanWithPackagesData
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallanSuccessFlow(
    private val upstream: Flow<List<ChallanWithPackagesData>>
) : Flow<Success<List<ChallanWithPackagesData>>> {
    override suspend fun collect(collector: FlowCollector<Success<List<ChallanWithPackagesData>>>) {
        upstream.collect(ChallanSuccessCollector(collector))
    }
}
