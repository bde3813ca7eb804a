/*
 * Finishes boarding once sign-up returns a DealerProfile. Loading shows progress, and failure
 * shows an error whose retry calls signUpErrorRetry. Success identifies the new user to Firebase,
 * MoEngage and Adjust and logs completion events. It then marks boarding done in the view model
 * and opens the main activity.
 */
package com.velvinor.partner.boarding

import android.os.Bundle
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.moengage.core.model.AppStatus
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentSignUpObserver(private val fragment : AddressFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.showContentError(resource.failureType) {
                    fragment.signUpErrorRetry()
                }
            }
            is Loading -> {
                fragment.showContentProgress()
            }
            is Success<*> -> {
                processSuccess(resource)
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        val dealerProfile = resource.data as DealerProfile
        val analyticsService = fragment.analyticsService
        // The id is turned into a string once, so the same value serves as the Firebase user id,
        // the MoEngage unique id and the Adjust partner parameter, tying the three records to one
        // user.
        val userId = dealerProfile.id.toString()
        val companyName = dealerProfile.companyName
        val userName = dealerProfile.userName
        val phoneNumber = dealerProfile.phoneNumber
        analyticsService.firebaseAnalytics.logEvent("sign_up", Bundle().apply { putString("method", "otp") })
        analyticsService.firebaseAnalytics.setUserId(userId)
        analyticsService.firebaseAnalytics.setUserProperty("user_name", companyName)
        analyticsService.firebaseAnalytics.setUserProperty("proprietor_name", userName)
        analyticsService.firebaseAnalytics.setUserProperty("user_phone_number", phoneNumber)
        val moEngageAnalytics = analyticsService.moEngageAnalytics
        // The MoEngage app status is set to INSTALL, which marks this user as a fresh install
        // rather than an update.
        moEngageAnalytics.moEHelper.setAppStatus(AppStatus.INSTALL)
        moEngageAnalytics.moEHelper.setUniqueId(userId)
        moEngageAnalytics.moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", companyName)
        moEngageAnalytics.moEHelper.setNumber(phoneNumber)
        // A new dealer starts without Velvinor credit, stored as the string "false".
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.HAS_VELVINOR_CREDIT, "false")
        moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.PROPRIETOR_NAME, userName)
        // Adding the session partner parameter before the Adjust event is tracked below means that
        // event already carries the customer id.
        Adjust.addSessionPartnerParameter("moengage_customer_id", userId)
        fragment.analyticsService.firebaseAnalytics.logEvent("boarding_complete", Bundle())
        fragment.analyticsService.adjustAnalytics.trackEvent(AdjustEvent("z5gblm"))
        // Boarding is marked done before navigation, so the flag is set by the time the main
        // activity starts.
        fragment.boardingViewModel.setBoardingDone()
        fragment.navigation.navigateToMainActivity(fragment.requireActivity())
    }
}
