/*
 * Reacts to the create-shop call's result on the review screen. Loading shows the fragment's
 * spinner. Failure shows its error view with a retry that calls createPartnerShop again. Success
 * records analytics and then leaves for the boarding-finished screen.
 */
package com.velvinor.partner.shop

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.moengage.core.Properties
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class CreateShopObserver(
    private val fragment: InformationReviewFragment,
    private val createShopCall: LiveData<Resource<Int>>
) : Observer<Resource<Int>> {

    override fun onChanged(resource: (Resource<Int>)) {
        with(fragment) {
            when (resource) {
                is Success -> {
                    // The same event name goes to Firebase and MoEngage, each with empty
                    // parameters, and both user flags are set to true before navigating.
                    analyticsService.firebaseAnalytics.logEvent("pd_create_shop", Bundle())
                    analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_create_shop", Properties())
                    analyticsService.setPartnerDukaan(true)
                    analyticsService.setF2RRetailer(true)
                    // Detaching every observer this view lifecycle owner put on the call keeps
                    // LiveData from delivering the same cached Success again later, which would
                    // repeat the analytics and the navigation.
                    createShopCall.removeObservers(viewLifecycleOwner)
                    navigation.navigateToBoardingFinished(findNavController())
                }
                is Loading -> showLoading()
                is Failure -> showError(resource.failureType) { createPartnerShop() }
            }
        }
    }
}
