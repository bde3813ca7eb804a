/*
 * Handles the tap on the confirm button of the OTP screen. It logs a confirmation event, with the
 * stored phone number, to both Firebase and MoEngage, then locks the OTP input and the button. It
 * then branches on the OTP info captured when the code was sent: a registered number logs in with
 * the typed code, and an unregistered number goes to phone verification.
 */
package com.velvinor.partner.boarding

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.DealerProfile
import androidx.lifecycle.MutableLiveData
import android.view.View
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.velvinor.partner.domain.OneTimePasswordInfo

class OtpNextClickListener(
    private val fragment: OTPFragment,
    private val info: OneTimePasswordInfo,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing phone number is logged as an empty string, not as null.
        val phoneNumber = fragment.boardingViewModel.phoneNumber.orEmpty()
        with(fragment.analyticsService) {
            firebaseAnalytics.logEvent("boarding_confirm_otp") {
                param("phone_number", phoneNumber)
            }
            moEngageAnalytics.moEHelper.trackEvent(
                "boarding_confirm_otp",
                Properties().addAttribute("phone_number", phoneNumber)
            )
        }

        // Input and button are locked before any request starts; OtpVerificationObserver reopens
        // the input if verification fails.
        fragment.binding.otpInput.enableInput(false)
        fragment.binding.nextButton.isEnabled = false

        if (info.isNumberRegistered) {
            // Login with OTP
            val otpCode = fragment.binding.otpInput.otpCode
            // Each tap gets its own LiveData, observed for the lifetime of the view only.
            val resultLiveData = MutableLiveData<Resource<DealerProfile>>()
            fragment.boardingViewModel.loginWithOtp(otpCode, resultLiveData)
            with(fragment) {
                resultLiveData.observe(viewLifecycleOwner, OTPFragmentResourceObserver(fragment))
            }
        } else {
            // Check if otp code is correct.
            fragment.boardingViewModel.verifyPhoneNumber(fragment.binding.otpInput.otpCode, info)
        }
    }
}
