/*
 * Reacts to the state of the OTP request on the OTP screen. A null value resets the input and asks
 * for a new code. A failure or loading value toggles the error and progress. A success either
 * enables entry and binds the next button to OtpNextClickListener with the returned info, or, when
 * no code was sent, locks input and shows an error.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class OtpRequestObserver(private val fragment: OTPFragment) : Observer<Resource<OneTimePasswordInfo>> {
    override fun onChanged(resource: Resource<OneTimePasswordInfo>?) {
        // Null is the reset state: the old error and digits are cleared before a new code is
        // requested.
        if (resource == null) {
            fragment.binding.otpInput.error = null
            fragment.binding.otpInput.clearOTP()
            fragment.editProfileViewModel.requestOtpCode()
        } else if (resource is Failure) {
            fragment.showOtpError(resource.failureType)
            fragment.hideProgress()
            fragment.binding.otpInput.enableInput(false)
        } else if (resource is Loading) {
            fragment.showProgress()
        } else if (resource is Success) {
            fragment.hideProgress()
            val info = resource.data
            if (info.isOneTimePasswordSent) {
                fragment.binding.otpInput.enableInput(true)
                // Focus moves to the input only when the number is not yet registered.
                if (!info.isNumberRegistered) {
                    fragment.binding.otpInput.focusInput()
                }
                // Rebound on each successful send, so the listener carries the info of the latest
                // request.
                fragment.binding.nextButton.setOnClickListener(
                    OtpNextClickListener(fragment, info)
                )
            } else {
                fragment.binding.otpInput.enableInput(false)
                fragment.binding.otpInput.error = fragment.getString(R.string.send_otp_code_error)
                fragment.binding.nextButton.isEnabled = false
            }
        }

    }

}
