/*
 * Handles the result of storing a new address. While the store is pending, it shows loading. On
 * success it passes the new id back to the previous screen and leaves this one. A failure shows an
 * error toast; a forbidden failure then signs the user out, while others only hide loading so the
 * form can be sent again.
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

class AddAddressSaveObserver(private val fragment: AddAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            null -> {}
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Failure -> {
                fragment.showErrorToast(result.failureType)
                // Loading is not hidden on the sign-out path, since the screen is being left.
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
                // Reading the payload as Number accepts any numeric type and then narrows it to
                // Int.
                val addressId = (result.data as Number).toInt()
                // Hand the stored address id back to the previous screen
                fragment.findNavController().let {
                    // The id goes into the previous entry's saved state before the pop, so that
                    // screen can read it under ADDRESS_ID when it resumes.
                    it.previousBackStackEntry!!.savedStateHandle["ADDRESS_ID"] = addressId
                    it.popBackStack()
                }
                fragment.analyticsService.onSaveAddressClick("Add Address")
            }
        }
    }
}
