/*
 * Reacts to the state of the OTP send request. Loading shows progress, and Failure shows the error
 * and locks the input. Success either unlocks the input and wires the confirm button to the
 * returned info, or reports that the code could not be sent.
 */
package com.velvinor.partner.boarding

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Success

class OtpResourceObserver(
    private val fragment: OTPFragment,
) : Observer<Any?> {
    override fun onChanged(resource: Any?) {
        with(fragment) {
            when (resource) {
                // A null value is taken to mean no request has been made yet, so one is started
                // here.
                null -> boardingViewModel.requestOtpCode()

                is Failure -> {
                    showOtpError(resource.failureType, -1)
                    hideProgress()
                    binding.otpInput.enableInput(false)
                }

                is Loading<*> -> showProgress()
                is Success<*> -> {
                    hideProgress()

                    val info = resource.data as OneTimePasswordInfo
                    if (info.isOneTimePasswordSent) {
                        binding.otpInput.enableInput(true)

                        // Only new numbers get keyboard focus; a registered number is offered the
                        // password option instead.
                        if (!info.isNumberRegistered) {
                            binding.otpInput.focusInput()
                        }

                        binding.passwordButton.isVisible = info.isNumberRegistered
                        // The listener keeps this info, so the confirm tap branches on the
                        // registration status in this response.
                        binding.nextButton.setOnClickListener(OtpNextClickListener(fragment, info))
                    } else {
                        binding.otpInput.enableInput(false)
                        binding.otpInput.error = getString(R.string.send_otp_code_error)
                        binding.nextButton.isEnabled = false
                    }
                }
            }
        }
    }
}
