/*
 * Forwards each value to the view model's farmerRequestCountFlow.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeFarmerRequestCountItem
import kotlinx.coroutines.flow.FlowCollector

internal class FarmerRequestCountCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null passes through unchanged. Any other type throws ClassCastException.
        viewModel.farmerRequestCountFlow.emit(value as HomeFarmerRequestCountItem?)
    }
}
