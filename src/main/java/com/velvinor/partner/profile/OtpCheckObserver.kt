/*
 * Drives the OTP screen from the code-verification result, and ignores a null value. A failure
 * shows the error, hides progress and re-enables input, while loading shows progress. A valid code
 * starts the number update and passes its result to OtpVerifiedObserver. An invalid code
 * re-enables input and shows the invalid-code message.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class OtpCheckObserver(private val fragment: OTPFragment) : Observer<Resource<EditProfileViewModel.NumberVerificationResult>> {
    override fun onChanged(verificationResource: Resource<EditProfileViewModel.NumberVerificationResult>?) {
        verificationResource?.also { resource ->
            if (resource is Failure) {
                fragment.showOtpError(resource.failureType)
                fragment.hideProgress()
                fragment.binding.otpInput.enableInput(true)
            } else if (resource is Loading) {
                fragment.showProgress()
            } else if (resource is Success) {
                if (resource.data.isValidOtp) {
                    with(fragment.editProfileViewModel) {
                        // Both checks throw IllegalArgumentException when the view model holds no
                        // phone number or a negative contact id, so the update never starts with
                        // missing data.
                        requireNotNull(phoneNumber) { "Can not update null number" }
                        require(contactId >= 0) {
                            "Can not update contact with Id $contactId"
                        }
                        updateNumber().observe(fragment.viewLifecycleOwner, OtpVerifiedObserver(fragment))
                    }
                } else {
                    // Input is re-enabled so the user can type a corrected code.
                    fragment.binding.otpInput.enableInput(true)
                    fragment.binding.otpInput.error =
                        fragment.getString(R.string.profile_edit_error_invalid_otp_code)
                    fragment.hideProgress()
                }
            }
        }
    }

}
