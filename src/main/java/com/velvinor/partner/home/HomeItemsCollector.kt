/*
 * Rebuilds the home screen's item list whenever a String is emitted, ignoring the string itself.
 * It reads the current value of each section flow on the view model, skips the null ones, and
 * publishes the list to _homeItems. The order of the add calls sets the order of sections on
 * screen.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.IsNewUser
import com.velvinor.partner.domain.IsReturningUser
import com.velvinor.partner.home.model.HomeApplyPartnerDukanItem
import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomeLegalItem
import com.velvinor.partner.home.model.HomeOpenPartnerDukanItem
import kotlinx.coroutines.flow.FlowCollector

class HomeItemsCollector internal constructor(private val viewModel: HomeViewModel) :
    FlowCollector<String> {

    /**
     * The emitted value is never read, so any emission rebuilds the list from the latest values; a
     * section whose flow updates later appears only after the next emission.
     */
    override suspend fun emit(value: String) = with(viewModel) {
        _homeItems.value = buildList<HomeItem> {
            loyaltyDiscountBannerItemFlow.value?.also { add(it) }
            promotionBannerFlow.value?.also { add(it) }
            notificationCountItemFlow.value?.also {
                add(it)
            }
            farmerRequestCountFlow.value?.also {
                add(it)
            }
            loyaltyDiscountItemFlow.value?.also {
                add(it)
            }
            flashSaleBannerFlow.value?.also {
                add(it)
            }
            // The apply item sits in the middle of the list for IsNewUser, while the open item for
            // IsReturningUser sits near the end.
            if (showPartnerDukanWidget && userType is IsNewUser) {
                add(HomeApplyPartnerDukanItem)
            }
            recommendedProductsFlow.value?.also {
                add(it)
            }
            nearbyRetailerProductsFlow.value?.also {
                add(it)
            }
            pelravexBannerFlow.value?.also {
                add(it)
            }
            popularProductsFlow.value?.also {
                add(it)
            }
            recentlyBoughtItemFlow.value?.also {
                add(it)
            }
            popularChemicalCategoriesFlow.value?.also {
                add(it)
            }
            // All values of the promotedCategories map are added in the map's iteration order.
            promotedCategories.value?.values?.also {
                addAll(it)
            }
            // A null profile counts as false. The legal item also needs a non-null legalItemFlow
            // value, but that value is not added itself; the fixed HomeLegalItem is added instead.
            if (_profile.value?.showBusinessPolicyBanner == true) {
                legalItemFlow.value?.also {
                    add(HomeLegalItem)
                }
            }
            if (showPartnerDukanWidget && userType is IsReturningUser) {
                add(HomeOpenPartnerDukanItem)
            }
            contactItemFlow.value?.also {
                add(it)
            }
        }
    }

}
