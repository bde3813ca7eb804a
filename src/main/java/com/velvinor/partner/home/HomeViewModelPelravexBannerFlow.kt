/*
 * Wraps a banner-status flow so that each collection collects the source through a fresh banner
 * collector, so the mapping and the credit-load side effects run once per collector.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.home.model.HomePelraVexItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelPelravexBannerFlow(
    private val source: Flow<Resource<PelravexBannerStatus>>,
    private val viewModel: HomeViewModel
) : Flow<HomePelraVexItem?> {

    override suspend fun collect(collector: FlowCollector<HomePelraVexItem?>) {
        source.collect(HomeViewModelPelravexBannerCollector(collector, viewModel))
    }
}
