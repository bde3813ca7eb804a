/*
 * Reacts to the phone verification that starts when an unregistered number confirms its code.
 * Loading shows progress, while Failure shows the error and reopens the input. Success moves on to
 * GSTIN entry if the code is valid, and marks the input as invalid if it is not.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success

class OtpVerificationObserver(private val fragment: OTPFragment) : Observer<Any?> {

    override fun onChanged(resource: Any?) {
        when (resource) {
            null -> {
                // Do nothing.
            }

            is Failure -> {
                fragment.showOtpError(resource.failureType, -1)
                fragment.hideProgress()
                fragment.binding.otpInput.enableInput(true)
            }

            is Loading<*> -> fragment.showProgress()
            is Success<*> -> {
                val result = resource.data as BoardingViewModel.NumberVerificationResult

                // On a valid code, progress is not hidden here because navigation leaves the
                // screen; an invalid code reopens the input so it can be typed again.
                if (result.isValidOtp) {
                    fragment.navigation.navigateToGstin(fragment.findNavController())
                    fragment.binding.otpInput.error = null
                } else {
                    fragment.binding.otpInput.enableInput(true)
                    fragment.binding.otpInput.error = fragment.getString(R.string.profile_edit_error_invalid_otp_code)
                    fragment.hideProgress()
                }
            }
        }
    }
}
