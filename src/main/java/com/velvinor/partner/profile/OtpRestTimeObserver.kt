/*
 * Updates the resend button from the remaining wait time. The button is enabled only when the time
 * is zero or less and the UI is enabled, and a positive time is appended to the label through
 * timeFormat.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import java.util.Date

internal class OtpRestTimeObserver(private val fragment: OTPFragment) : Observer<Long> {
    override fun onChanged(time: Long) {
        fragment.isRequestOTPEnable = time <= 0
        fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable && fragment.isUiEnabled)
        val timeString = if (time > 0) " (${fragment.timeFormat.format(Date(time))})" else ""
        fragment.binding.otpInput.buttonText = fragment.resendOtpButtonText + timeString
    }

}
