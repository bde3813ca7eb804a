/*
 * Loads the promotion banner for the id passed in saved state and republishes each item the
 * repository emits as LiveData for the landing page.
 */
package com.velvinor.partner.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.DashboardRepository
import com.velvinor.partner.domain.PromotionBannerItem
import kotlinx.coroutines.launch

class PromotionLandingPageViewModel(
    private val dashboardRepository: DashboardRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing key makes construction throw, so the screen must be opened with "promotion_id"
     * set.
     */
    private val promotionId = savedStateHandle.get<Int>("promotion_id")
        ?: throw IllegalStateException("No promotion id defined.")

    private val _promotionItem = MutableLiveData<PromotionBannerItem>()
    val promotionItem: LiveData<PromotionBannerItem> = _promotionItem

    init {
        viewModelScope.launch {
            // Collection lasts until the flow completes or the ViewModel is cleared, and each
            // emission replaces the previous item.
            dashboardRepository.getPromotionBannerItem(promotionId).collect {
                _promotionItem.value = it
            }
        }
    }
}
