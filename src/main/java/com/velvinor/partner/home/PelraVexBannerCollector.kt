package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomePelraVexItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to pelravexBannerFlow; any other type makes the cast throw.
 */
internal class PelraVexBannerCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.pelravexBannerFlow.emit(value as HomePelraVexItem)
    }
}
