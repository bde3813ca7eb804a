/*
 * Updates the OTP resend button from each countdown emission. While time remains, the label gets
 * the formatted remaining time appended in parentheses.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer

class ChangePasswordFragmentTimerObserver(private val fragment: ChangePasswordFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        val timeLeft: Long = value as Long
        // Zero or negative time makes resending possible, but the button is enabled only if
        // isUiEnabled is also true.
        fragment.isRequestOTPEnable = timeLeft <= 0
        fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable && fragment.isUiEnabled)
        fragment.binding.otpInput.buttonText = 
            "${fragment.resendOtpButtonText}${if (timeLeft > 0) {
                " (${fragment.timeFormat.format(timeLeft)})"
            } else ""}"
        
    }
}
