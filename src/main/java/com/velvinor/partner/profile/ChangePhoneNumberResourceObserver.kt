/*
 * Reacts to the state of the OTP request. Loading locks the form and shows progress. Failure shows
 * an error or signs out, then unlocks the number field. Success uses the returned info to mark the
 * number as taken, report that sending failed, or move focus to code entry. isUiEnabled and
 * isRequestOTPEnable are shared with the resend timer observer, so the resend button follows both
 * the form state and the countdown.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ChangePhoneNumberResourceObserver(
    private val fragment: ChangePhoneNumberFragment
) : Observer<Resource<OneTimePasswordInfo>> {
    override fun onChanged(resource: Resource<OneTimePasswordInfo>) {
        when (resource) {
            is Failure -> {
                fragment.binding.progress.visibility = View.GONE
                // Failure types are matched by their declaration order
                when (resource.failureType.ordinal) {
                    0 ->
                        fragment.binding.otpInput.error = fragment.getString(R.string.error_on_action_fatal)
                    1 ->
                        fragment.binding.otpInput.error = fragment.getString(R.string.error_on_action_retry)
                    2 -> {
                        fragment.navigation.signOut(
                            fragment.requireActivity(),
                            fragment.findMainNavController()
                        )
                        fragment.showToast(R.string.error_on_action_sign_in)
                    }
                }
                // After any failure the phone field is usable again. Save and code entry stay off
                // because no code is pending.
                fragment.isUiEnabled = true
                fragment.binding.phoneNumberLayout.isEnabled = true
                fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable)
                fragment.binding.savePhoneNumber.isEnabled = false
                fragment.binding.otpInput.enableInput(false)
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
                fragment.isUiEnabled = false
                fragment.binding.otpInput.enableInput(false)
                fragment.binding.phoneNumberLayout.isEnabled = false
                fragment.binding.savePhoneNumber.isEnabled = false
                fragment.binding.otpInput.setButtonEnabled(false)
                fragment.binding.otpInput.error = null
                // prepareTransition is called before each change to the phone field's display
                // state, here and in the other branches.
                fragment.prepareTransition()
                fragment.binding.phoneNumberLayout.showPhoneInputNormal()
            }
            is Success -> {
                fragment.binding.progress.visibility = View.GONE
                val otpInfo = resource.data
                fragment.isUiEnabled = true
                fragment.binding.phoneNumberLayout.isEnabled = true
                fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable)
                // Code entry opens only when the number is not registered and an OTP was sent.
                fragment.binding.otpInput.enableInput(
                    !otpInfo.isNumberRegistered && otpInfo.isOneTimePasswordSent
                )
                // Save also needs a 4-digit code already in the field; an empty or 3-digit code
                // keeps it off.
                fragment.binding.savePhoneNumber.isEnabled = (
                        !otpInfo.isNumberRegistered
                                && otpInfo.isOneTimePasswordSent
                                && fragment.binding.otpInput.otpCode.length == 4)
                // A registered number takes priority over the send flag, so it is flagged whether
                // or not a code went out.
                if (otpInfo.isNumberRegistered) {
                    fragment.prepareTransition()
                    fragment.binding.phoneNumberLayout.showPhoneInputInvalid(fragment.getString(R.string.error_phone_number_already_registered))
                    fragment.binding.phoneNumberLayout.requestFocus()
                } else if (!otpInfo.isOneTimePasswordSent)
                    // The number is free but no code was sent. Code entry stays locked and the
                    // error sits on the OTP input.
                    fragment.binding.otpInput.error = 
                        fragment.getString(R.string.send_otp_code_error)
                    
                else {
                    fragment.binding.otpInput.focusInput()
                }
            }
        }
    }
}
