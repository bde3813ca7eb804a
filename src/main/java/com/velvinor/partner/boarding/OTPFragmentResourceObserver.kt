/*
 * Drives OTPFragment from the Resource of OTP verification, and ignores null. Loading shows
 * progress. Failure shows an error, hides progress and re-enables the OTP input. Success reports
 * the login to analytics with the OTP method, marks boarding as done and navigates to the main
 * activity.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class OTPFragmentResourceObserver(val fragment: OTPFragment) :
    Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                val failureType = resource.failureType
                // FATAL failures get the invalid-code message. Other failure types pass -1 instead
                // of a string resource id, which leaves the message to showOtpError.
                if (failureType == FailureType.FATAL) {
                    fragment.showOtpError(failureType, R.string.profile_edit_error_invalid_otp_code)
                } else {
                    fragment.showOtpError(failureType, -1)
                }
                fragment.hideProgress()
                fragment.binding.otpInput.enableInput(true)
            }
            is Loading<*> -> {
                fragment.showProgress()
            }
            is Success<*> -> {
                // The cast assumes a Success from this source always carries a DealerProfile.
                val profile = resource.data as DealerProfile

                // Login:
                fragment.analyticsService.onLogin(
                    profile.id.toString(),
                    profile.companyName,
                    profile.userName,
                    profile.phoneNumber,
                    AnalyticsService.LoginMethod.OTP
                )
                // Boarding is marked done before the fragment navigates away to the main activity.
                fragment.boardingViewModel.setBoardingDone()
                fragment.navigation.navigateToMainActivity(fragment.requireActivity())
            }
        }
    }
}
