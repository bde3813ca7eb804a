/*
 * Handles a tap on the phone-number confirm action. A ten-character number is stored on the
 * boarding view model and logged to both Firebase and MoEngage before the user moves on; any other
 * length posts the invalid-input runnable instead. The flow goes to the GSTIN screen only when the
 * OTP info is a Success, the number is unregistered and verifiedOtp is set; every other case opens
 * the OTP screen.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success

class PhoneNumberFragmentOnClickListener(
    private val fragment: PhoneNumberFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the length is checked, so any 10 characters pass while 9 or 11 fail.
        val isValidPhoneNumber: Boolean = fragment.phoneNumber.length == 10

        if (!isValidPhoneNumber) {
            // Posting defers the invalid-state UI to the layout's message queue; on this path
            // nothing is stored, logged or navigated.
            fragment.binding.phoneNumberLayout.post(PhoneNumberInvalidRunnable(fragment))
        }

        val validatedNumber: Boolean = isValidPhoneNumber
        if (validatedNumber) {

            // The number is saved before navigating so the next screen can read it from the shared
            // view model.
            fragment.boardingViewModel.phoneNumber = fragment.phoneNumber
            val phoneNumber = fragment.phoneNumber
            fragment.analyticsService.firebaseAnalytics.logEvent("boarding_confirm_phone_number") {
                param("phone_number", phoneNumber)
            }

            val properties = Properties()
            properties.addAttribute("phone_number", phoneNumber)
            fragment.analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                "boarding_confirm_phone_number", properties
            )

            // A null value falls back to the OTP screen, the same as Loading and Failure.
            if (fragment.boardingViewModel.otpInfo.value != null) {
                val otpInfoResource = fragment.boardingViewModel.otpInfo.value!!
                when (otpInfoResource) {

                    is Success -> {
                        // isNumberRegistered being false marks a new user, e.g. an unregistered
                        // number with verifiedOtp set goes to GSTIN.
                        val isNewUser = otpInfoResource.data.isNumberRegistered.not()
                        // Without a verified OTP, both new and known users must pass through the
                        // OTP screen first.
                        if (fragment.boardingViewModel.verifiedOtp != null) {
                            if (isNewUser) {
                                fragment.navigation.navigateToGstin(NavHostFragment.findNavController(fragment))
                            } else {
                                fragment.navigation.navigateToOTP(NavHostFragment.findNavController(fragment))
                            }
                        } else {
                            fragment.navigation.navigateToOTP(NavHostFragment.findNavController(fragment))
                        }
                    }
                    is Loading -> {
                        fragment.navigation.navigateToOTP(NavHostFragment.findNavController(fragment))
                    }
                    is Failure -> {
                        fragment.navigation.navigateToOTP(NavHostFragment.findNavController(fragment))
                    }
                }
            } else {
                fragment.navigation.navigateToOTP(NavHostFragment.findNavController(fragment))
            }
        }
    }
}
