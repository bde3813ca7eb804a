/*
 * Turns each dashboard resource into home-screen state on the view model. Loading and Failure
 * replace the whole item list with a single loading or error item. Success first restarts the
 * shared background loaders and then hands each widget config to its matching loader. Values that
 * are none of the three types are ignored, and so are widget types with no branch. Jobs kept in
 * view-model fields are cancelled before they are relaunched, so a repeated Success never leaves
 * two copies of a tracked loader running.
 */
package com.velvinor.partner.home

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.ContactUsConfig
import com.velvinor.partner.domain.DashboardWidgetConfig
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.PelravexConfig
import com.velvinor.partner.domain.FlashSaleBannerConfig
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.LoyaltyCategoriesConfig
import com.velvinor.partner.domain.NearbyRetailerProductConfig
import com.velvinor.partner.domain.PartnerDukanConfig
import com.velvinor.partner.domain.PopularChemicalsConfig
import com.velvinor.partner.domain.PopularProductsConfig
import com.velvinor.partner.domain.PromotedCategoryConfig
import com.velvinor.partner.domain.RecentlyBoughtConfig
import com.velvinor.partner.domain.RecommendedProductsConfig
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeErrorItem
import com.velvinor.partner.home.model.HomeLoadingItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DashboardResourceCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Loading<*> -> {
                // Replacing the list drops any items already built from an earlier Success.
                viewModel._homeItems.value = listOf(HomeLoadingItem)
            }
            is Failure -> {
                viewModel._homeItems.value = listOf(HomeErrorItem(value.failureType))
            }
            is Success<*> -> {
                // Each tracked job follows cancel-then-launch: the old job is cancelled, then the
                // field is overwritten with the new one.
                viewModel.buildItemsListJob?.cancel()
                viewModel.buildItemsListJob = viewModel.viewModelScope.launch {
                    viewModel.startBuildItemsListJob()
                }
                viewModel.loadPromotionBanner?.cancel()
                viewModel.loadPromotionBanner = viewModel.viewModelScope.launch {
                    // loadPromotionBanner names both the Job field assigned above and the suspend
                    // method called here.
                    viewModel.loadPromotionBanner()
                }
                viewModel.loadFarmerRequestCountJob?.cancel()
                viewModel.loadFarmerRequestCountJob = viewModel.viewModelScope.launch {
                    viewModel.loadFarmerRequestCountItem()
                }
                viewModel.loadNotificationCountItemJob?.cancel()
                viewModel.loadNotificationCountItemJob = viewModel.viewModelScope.launch {
                    // A new loader is built and invoked on every Success.
                    NotificationCountItemLoader(viewModel)()
                }
                (value.data as List<DashboardWidgetConfig>).forEach { widget ->
                    when (widget) {
                        is PopularProductsConfig -> {
                            // These widgets are handled by direct calls, in list order, rather
                            // than through a job tracked in this collector.
                            viewModel.loadPopularProductsItem(widget.count)
                        }
                        is RecentlyBoughtConfig -> {
                            viewModel.loadRecentlyBoughtItem()
                        }
                        is PopularChemicalsConfig -> {
                            viewModel.loadPopularChemicalCategoriesItems()
                        }
                        is ContactUsConfig -> {
                            // If the list holds two contact widgets, the second cancels the first
                            // one's job, so only the last one's job survives.
                            viewModel.loadContactItemJob?.cancel()
                            viewModel.loadContactItemJob = viewModel.viewModelScope.launch {
                                viewModel.loadContactInfo(widgetHost = widget)
                            }
                        }
                        is PromotedCategoryConfig -> {
                            // This job is not kept, so a later Success does not cancel it. It runs
                            // until it finishes or viewModelScope is cancelled.
                            viewModel.viewModelScope.launch {
                                viewModel.loadPromotedCategories(widget)
                            }
                        }
                        is NearbyRetailerProductConfig -> {
                            // The limit is stored before loading, so the field and the request
                            // always use the same count.
                            viewModel.nearbyRetailerProductLimit = widget.count
                            viewModel.loadNearbyRetailerProducts(viewModel.nearbyRetailerProductLimit)
                        }
                        is PelravexConfig -> {
                            viewModel.loadPelraVexItem()
                        }
                        is RecommendedProductsConfig -> {
                            viewModel.recommendedProductLimit = widget.count
                            viewModel.loadRecommendedProducts(viewModel.recommendedProductLimit)
                        }
                        is PartnerDukanConfig -> {
                            // This collector only ever sets the flag to true. It loads nothing for
                            // this widget.
                            viewModel.showPartnerDukanWidget = true
                        }
                        is FlashSaleBannerConfig -> {
                            viewModel.loadFlashSaleItem(widget.bannerImagePath)
                        }
                        is LoyaltyCategoriesConfig -> {
                            // The count is read before launch, so the coroutine uses this widget's
                            // value.
                            val count = widget.count
                            viewModel.loadLoyaltyDiscountCategoriesJob?.cancel()
                            viewModel.loadLoyaltyDiscountCategoriesJob = viewModel.viewModelScope.launch {
                                LoyaltyDiscountCategoriesLoader(viewModel, count)()
                            }
                        }
                    }
                }
            }
        }
    }
}
