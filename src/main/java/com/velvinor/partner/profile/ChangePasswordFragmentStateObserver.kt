/*
 * Keeps the change-password form's enabled state in step with a request whose Success carries a
 * Boolean. Loading locks every input and button and clears the OTP error. Success and Failure both
 * unlock the password fields and give the OTP button back to isRequestOTPEnable. The fragment's
 * isUiEnabled flag follows these states, and the timer observer combines that flag with the
 * countdown.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ChangePasswordFragmentStateObserver(private val fragment: ChangePasswordFragment) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value) {
            is Success -> {
                fragment.binding.progress.visibility = View.GONE
                // Success must carry a non-null Boolean here, or the cast fails.
                val valid = value.data as Boolean

                fragment.isUiEnabled = true
                fragment.binding.newPassword.isEnabled = true
                fragment.binding.confirmPassword.isEnabled = true
                // isRequestOTPEnable becomes true only once the timer observer sees the countdown
                // at zero or below.
                fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable)

                fragment.binding.otpInput.enableInput(valid)
                // Saving needs both a true result and an OTP code of exactly four characters. For
                // example, a true result with a three-character code leaves the button disabled.
                fragment.binding.savePasswordButton.isEnabled =
                    if (!valid || fragment.binding.otpInput.otpCode.length != 4) {
                        false
                    } else {
                        true
                    }

                // A false result shows the send-OTP error on the OTP input, while a true one moves
                // focus into the input so the code can be typed.
                if (!valid) {
                    fragment.binding.otpInput.error = fragment.getString(R.string.send_otp_code_error)
                } else {
                    fragment.binding.otpInput.focusInput()
                }
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
                fragment.isUiEnabled = false
                fragment.binding.otpInput.enableInput(false)
                fragment.binding.newPassword.isEnabled = false
                fragment.binding.confirmPassword.isEnabled = false
                fragment.binding.savePasswordButton.isEnabled = false
                fragment.binding.otpInput.setButtonEnabled(false)
                // Clearing the error at the start of a new attempt removes any message left from
                // the previous one.
                fragment.binding.otpInput.error = null
            }
            is Failure -> {
                fragment.binding.progress.visibility = View.GONE
                fragment.showOtpError(value.failureType)
                fragment.isUiEnabled = true
                fragment.binding.newPassword.isEnabled = true
                fragment.binding.confirmPassword.isEnabled = true
                fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable)
                fragment.binding.savePasswordButton.isEnabled = false
                // Unlike Success, a failure keeps both saving and OTP entry off, after
                // showOtpError has reported the failure type.
                fragment.binding.otpInput.enableInput(false)
            }
        }
    }
}
