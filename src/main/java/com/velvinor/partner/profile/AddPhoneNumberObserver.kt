/*
 * Handles the result of adding an additional number. A success that carries a contact id saves the
 * id on the view model, opens OTP entry and marks the additional number as changed. A success
 * without an id, or a failure, hides progress and shows the number as invalid. Other states change
 * nothing.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class AddPhoneNumberObserver(private val fragment: PhoneNumberFragment) : Observer<Resource<Int?>?> {
    override fun onChanged(idResource: Resource<Int?>?) {
        if (idResource is Success) {
            fragment.hideProgress()
            // A null id is treated as a failure: the elvis branch posts the invalid state instead
            // of navigating.
            idResource.data?.let { contactId ->
                fragment.editProfileViewModel.contactId = contactId
                fragment.navigation.navigateToOTP(fragment.findNavController())
                fragment.editProfileViewModel.isAdditionalNumberChanged = true

            } ?: fragment.binding.phoneNumberLayout.post(
                PhoneNumberInvalidModeRunnable(
                    fragment
                )
            )
        } else if (idResource is Failure) {
            fragment.hideProgress()
            fragment.binding.phoneNumberLayout.post(PhoneNumberInvalidModeRunnable(fragment))
        }
    }

}
