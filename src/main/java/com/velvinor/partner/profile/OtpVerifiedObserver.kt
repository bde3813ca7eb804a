/*
 * Handles the result of updating the verified number. On success it clears the error, reloads the
 * profile and navigates to edit profile. On failure it re-enables input, shows the invalid-code
 * message and hides progress.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class OtpVerifiedObserver(private val fragment: OTPFragment) : Observer<Resource<Unit>> {
    override fun onChanged(updateResource: Resource<Unit>) {
        if (updateResource is Success) {
            fragment.binding.otpInput.error = null
            fragment.editProfileViewModel.loadProfile()
            fragment.navigation.navigateToEditProfile(fragment.findNavController(), true)
        } else if (updateResource is Failure) {
            fragment.binding.otpInput.enableInput(true)
            fragment.binding.otpInput.error =
                fragment.getString(R.string.profile_edit_error_invalid_otp_code)
            fragment.hideProgress()
        }
    }

}
