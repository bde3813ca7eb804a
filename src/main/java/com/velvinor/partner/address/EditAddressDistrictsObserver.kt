/*
 * Updates the district and sub-district fields of the edit-address form as a district list loads.
 * It follows the same steps as the add form's districts observer but with this fragment's
 * handlers. Loading clears the district error, empties both lists, disables sub-district and shows
 * progress. Success binds districts with a DistrictSelectionHandler. Failure re-enables the field,
 * hides progress and shows a retry or fatal error, or signs out when forbidden.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class EditAddressDistrictsObserver(private val fragment: EditAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            null -> {}
            is Failure -> {
                // The field is re-enabled on every failure, so it is not left locked from the
                // Loading branch.
                fragment.binding.addressInput.enableSubDistrict()
                fragment.binding.addressInput.hideDistrictProgress()
                when (result.failureType) {
                    FailureType.RETRY -> {
                        fragment.binding.addressInput.districtError = fragment.getString(R.string.error_on_action_retry)
                        fragment.binding.addressInput.showRetryLoadDistrictsIcon(DistrictsErrorRetryAction(fragment))
                    }
                    FailureType.FATAL -> fragment.binding.addressInput.districtError = fragment.getString(R.string.error_on_action_fatal)
                    FailureType.FORBIDDEN -> {
                        fragment.showErrorToast(result.failureType)
                        fragment.navigation.signOut(
                            fragment.requireActivity(),
                            fragment.findMainNavController()
                        )
                    }
                    else -> { }
                }
            }
            is Loading<*> -> {
                fragment.binding.addressInput.districtError = null
                fragment.binding.addressInput.showDistrictProgress()
                fragment.binding.addressInput.bindDistricts(emptyList())
                fragment.binding.addressInput.disableSubDistrict()
                fragment.binding.addressInput.bindSubDistricts(emptyList())
            }
            is Success<*> -> {
                fragment.binding.addressInput.districtError = null
                @Suppress("UNCHECKED_CAST")
                val districts = (result.data as List<String>)
                fragment.binding.addressInput.bindDistricts(districts, DistrictSelectionHandler(fragment))
                // A sole district is set only on the view here; unlike the add form, no view model
                // is told of it.
                if (districts.size == 1) {
                    fragment.binding.addressInput.district = districts[0]
                }
                // Earlier sub-districts are dropped because they belonged to a previous district.
                fragment.binding.addressInput.bindSubDistricts(emptyList())
                fragment.binding.addressInput.enableSubDistrict()
                // Progress is hidden last, once the lists and field state are in place.
                fragment.binding.addressInput.hideDistrictProgress()
            }
        }
    }
}
