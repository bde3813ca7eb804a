/*
 * Runs the shop claim for the boarding screen. Each call logs the claim to three analytics
 * services and passes every Resource from the repository's claim flow into a new LiveData. A
 * separate method sets the repository's boarded flag.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.adjust.sdk.AdjustEvent
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShopRepository
import com.velvinor.partner.domain.ShopStatuses
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class BoardingViewModel @Inject constructor(
    private val shopRepository: ShopRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    private var claimShopJob: Job? = null

    internal fun claimShop(): LiveData<Resource<ShopStatuses>> {
        val liveData = MutableLiveData<Resource<ShopStatuses>>()
        // Only one claim runs at a time: a new call cancels the earlier collection, so the
        // LiveData returned before gets no further values.
        claimShopJob?.cancel()
        claimShopJob = viewModelScope.launch {
            // Report the claim to every analytics backend
            analyticsService.firebaseAnalytics.logEvent("my_shop_claim", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("my_shop_claim", Properties())
            analyticsService.adjustAnalytics.trackEvent(AdjustEvent("pye2x5"))
            shopRepository.claimShop().collect {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                liveData.value = it
            }
        }
        return liveData
    }

    internal fun updateUserIsBoarded() {
        shopRepository.updateShopStatuses(true)
    }
}
