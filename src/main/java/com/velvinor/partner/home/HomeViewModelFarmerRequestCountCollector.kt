/*
 * Turns each farmer request count resource into an optional home item and passes it downstream,
 * one output per input, so the view model receives a loading placeholder, a count item or null.
 */
package com.velvinor.partner.home

import android.os.Bundle
import com.moengage.core.Properties
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeFarmerRequestCountItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null to [collector] when result is Failure or the count is not positive.
 * A positive count is also tracked as a farmer order notification in analytics.
 */
internal class HomeViewModelFarmerRequestCountCollector(
    private val collector: FlowCollector<HomeFarmerRequestCountItem?>,
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<Number>> {

    override suspend fun emit(value: Resource<Number>) {
        val result = when (value) {
            is Failure -> {
                null
            }
            is Loading -> HomeFarmerRequestCountItem(isLoading = true)
            is Success -> {
                // toInt truncates, so a fractional count such as 0.9 becomes 0 and yields null,
                // while 3.7 becomes 3 and is shown.
                val count = value.data.toInt()
                if (count > 0) {
                    val analyticsService = viewModel.analyticsService
                    // Firebase and MoEngage get the same event name with empty parameters on every
                    // positive emission, so a repeated positive count logs the event again.
                    analyticsService.firebaseAnalytics.logEvent("farmer_order_notification_received", Bundle())
                    analyticsService.moEngageAnalytics.moEHelper
                        .trackEvent("farmer_order_notification_received", Properties())
                    HomeFarmerRequestCountItem(count = count)
                } else {
                    null
                }
            }
        }
        collector.emit(result)
    }
}
