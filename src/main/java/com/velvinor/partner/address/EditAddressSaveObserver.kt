/*
 * Handles the result of saving changes to an existing address. While the save is pending, it shows
 * loading. On success it pops back to the previous screen and logs the save. A failure shows an
 * error toast, then either signs out when forbidden or hides loading so the form can be sent
 * again.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class EditAddressSaveObserver(private val fragment: EditAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            null -> {}
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Failure -> {
                fragment.showErrorToast(result.failureType)
                // On the sign-out path loading stays shown, since the screen is being left.
                if (result.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(
                        fragment.requireActivity(),
                        fragment.findMainNavController()
                    )
                } else {
                    fragment.hideLoading()
                }
            }
            is Success<*> -> {
                // Unlike the add flow, no id is handed back, because this save yields a Unit
                // payload.
                fragment.findNavController().popBackStack()
                fragment.analyticsService.onSaveAddressClick("Update Address")
            }
        }
    }
}
