/*
 * Turns the remaining resend countdown into the OTP button's enabled state and its label, adding
 * the formatted time while the countdown is above zero.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer

class ChangePhoneNumberResendTimerObserver(
    private val fragment: ChangePhoneNumberFragment
) : Observer<Long> {
    override fun onChanged(duration: Long) {
        fragment.isRequestOTPEnable = duration <= 0L
        // The form must also be enabled, so a request in progress keeps the button off even after
        // the timer ends.
        fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable && fragment.isUiEnabled)
        // A duration of 0 or less shows the plain label.
        val additionalText = if (duration > 0L) {
            " (${fragment.timeFormat.format(duration)})"
        } else {
            ""
        }
        fragment.binding.otpInput.buttonText = fragment.resendOtpButtonText + additionalText
    }

}
