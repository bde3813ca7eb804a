/*
 * Tracks the save request. Loading locks every input and shows progress. Failure shows an error
 * toast, then signs out on FORBIDDEN or restores the form for another try. Success shows a
 * confirmation and pops this screen.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ChangePhoneNumberSaveObserver(
    private val fragment: ChangePhoneNumberFragment
) : Observer<Resource<DealerProfile>> {
    override fun onChanged(resource: Resource<DealerProfile>) {
        when (resource) {
            is Failure -> {
                fragment.showErrorToast(resource.failureType)
                // FORBIDDEN signs out without hiding progress or unlocking any input.
                if (resource.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(
                        fragment.requireActivity(),
                        fragment.findMainNavController()
                    )
                } else {
                    fragment.binding.progress.visibility = View.GONE
                    fragment.isUiEnabled = true
                    fragment.binding.otpInput.setButtonEnabled(fragment.isRequestOTPEnable)
                    fragment.binding.phoneNumberLayout.isEnabled = true
                    // Save comes back only if the entered code still has 4 digits; a 3-digit entry
                    // keeps it off.
                    fragment.binding.savePhoneNumber.isEnabled =
                        fragment.binding.otpInput.otpCode.length == 4
                    // Unlike failure of the OTP request, this reopens code entry, so the same code
                    // can be edited and saved again.
                    fragment.binding.otpInput.enableInput(true)
                }
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
                fragment.isUiEnabled = false
                fragment.binding.phoneNumberLayout.isEnabled = false
                fragment.binding.savePhoneNumber.isEnabled = false
                fragment.binding.otpInput.enableInput(false)
                fragment.binding.otpInput.setButtonEnabled(false)
            }
            is Success -> {
                fragment.showToast(R.string.profile_edit_phone_number_changed)
                // Pops this fragment's own controller, whereas sign-out uses the main nav
                // controller.
                val navController = fragment.findNavController()
                navController.popBackStack()
            }
        }
    }
}
