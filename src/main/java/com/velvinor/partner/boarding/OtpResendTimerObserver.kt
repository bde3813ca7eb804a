/*
 * Redraws the OTP resend button on each countdown tick. Resend becomes possible once the value
 * reaches zero or below.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import java.util.Date

class OtpResendTimerObserver(
    private val fragment: OTPFragment,
) : Observer<Any?> {

    override fun onChanged(timerValue: Any?) {
        with(fragment) {
            // The cast throws for any value that is not a Long; after it, the value is used as a
            // Long.
            timerValue as Long
            isRequestOTPEnable = timerValue <= 0
            binding.otpInput.setButtonEnabled(isRequestOTPEnable && isUiEnabled)
            binding.otpInput.buttonText = 
                resendOtpButtonText + buildString {
                    // While the countdown is positive, the formatted remaining time is added in
                    // brackets after the label.
                    if (timerValue > 0) {
                        append(" (")
                        append(timeFormat.format(Date(timerValue)))
                        append(")")
                    }
                }
            
        }
    }
}
