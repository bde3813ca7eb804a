/*
 * Passes each recently bought item from the upstream flow into recentlyBoughtItemFlow on the view
 * model, without changing it.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeRecentlyBoughtItem
import kotlinx.coroutines.flow.FlowCollector

class RecentlyBoughtItemCollector internal constructor(private val viewModel: HomeViewModel) :
    FlowCollector<HomeRecentlyBoughtItem> {
    override suspend fun emit(value: HomeRecentlyBoughtItem) {
        viewModel.recentlyBoughtItemFlow.emit(value)
    }
}
