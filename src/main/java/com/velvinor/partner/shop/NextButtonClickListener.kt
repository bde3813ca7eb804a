/*
 * Handles the next button on the business details screen: it demands a chosen language, stores the
 * owner name, shop name and language in the view model, then picks the next step. In edit mode an
 * existing user saves at once through updateRetailerData, watched by UpdateDetailsObserver, while
 * others go to the information review. Outside edit mode analytics are logged and the route
 * depends on whether a location is already known.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanCreationData
import com.velvinor.lib_ui.utils.showToast

/**
 * Click listener for the next button to update the [PartnerDukanCreationData]
 */
class NextButtonClickListener(
    private val fragment: BusinessDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val selectedLanguage = fragment.selectedLanguage
        if (selectedLanguage == null) {
            fragment.showToast(R.string.boarding_choose_language)
        } else {
            // Stored before every branch, so the save call and later screens read these values.
            fragment.viewModel.setBusinessDetails(
                ownerFullName = fragment.binding.firstNameLayout.getText(),
                shopName = fragment.binding.shopNameLayout.getText(),
                language = selectedLanguage
            )
            if (fragment.viewModel.isInEditMode) {
                if (fragment.viewModel.isExistingUser) {
                    val data = fragment.viewModel.updateRetailerData()
                    // The observer gets the same LiveData so it can detach itself once a final
                    // result arrives.
                    data
                        .observe(fragment.viewLifecycleOwner, UpdateDetailsObserver(fragment, data))
                } else {
                    fragment.navigation.navigateToInformationReview(
                        NavHostFragment.findNavController(
                            fragment
                        )
                    )
                }
            } else {
                fragment.viewModel.isChangingAddress = false
                fragment.apply {
                    analyticsService.firebaseAnalytics.logEvent("pd_next_business_details", null)
                    val moEngageAnalytics: MoEngageAnalytics = analyticsService.moEngageAnalytics
                    moEngageAnalytics.moEHelper.trackEvent("pd_next_business_details", Properties())
                    val resource = viewModel._retailerData.value
                    var hasLocation = false
                    if (resource is Success<*>) {
                        val data = resource.data as PartnerDukanCreationData
                        // Both coordinates must be nonzero: lat 12.9 with lon 0.0 counts as no
                        // location, as does any state other than Success, and either case sends
                        // the user to address search.
                        hasLocation = data.latitude != 0.0 && data.longitude != 0.0
                    }
                    if (hasLocation) {
                        navigation.navigateToInformationReview(NavHostFragment.findNavController(fragment))
                    } else {
                        navigation.navigateToSearchAddress(NavHostFragment.findNavController(fragment))
                    }
                }
            }
        }
    }
}
