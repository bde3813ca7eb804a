/*
 * Validates and submits an additional phone number. A number whose length is not ten posts
 * PhoneNumberInvalidModeRunnable to the phone layout. A valid number is stored in the view model,
 * the button is disabled, progress is shown, and the add request's result goes to
 * AddPhoneNumberObserver.
 */
package com.velvinor.partner.profile

import android.view.View

internal class AddPhoneNumberClickListener(private val fragment: PhoneNumberFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        var isNumberValid = true
        // Only ten-digit numbers are accepted
        if (fragment.binding.phoneNumberLayout.phoneNumber.length != 10) {
            fragment.binding.phoneNumberLayout.post(
                PhoneNumberInvalidModeRunnable(
                    fragment
                )
            )
            isNumberValid = false
        }
        if (isNumberValid) {
            fragment.editProfileViewModel.setPhoneNumber(fragment.binding.phoneNumberLayout.phoneNumber)
            // Disabled so that repeated taps cannot start a second add request while this one is
            // running.
            fragment.binding.nextButton.isEnabled = false
            fragment.binding.buttonProgress.visibility = View.VISIBLE

            fragment.editProfileViewModel.addAdditionalNumber()
                .observe(fragment.viewLifecycleOwner, AddPhoneNumberObserver(fragment))
        }
    }
}
