/*
 * Updates the district and sub-district fields of the add-address form as the district list for a
 * chosen state loads. Loading empties both lists, disables the sub-district field and shows
 * district progress. Success binds the districts with an AddAddressDistrictSelected handler and
 * auto-selects a sole entry. Failure re-enables the field, hides progress and reacts to the
 * failure type with an inline error, a retry icon, or a sign-out.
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

class AddAddressDistrictsObserver(private val fragment: AddAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            // A null value is ignored, so an unset LiveData changes nothing on screen.
            null -> {}
            is Failure -> {
                fragment.binding.addressInput.enableSubDistrict()
                fragment.binding.addressInput.hideDistrictProgress()
                when (result.failureType) {
                    FailureType.RETRY -> {
                        // A retry failure both sets the inline error and offers a retry icon on
                        // the district field.
                        fragment.binding.addressInput.districtError = fragment.getString(R.string.error_on_action_retry)
                        fragment.binding.addressInput.showRetryLoadDistrictsIcon(AddAddressReloadDistricts(fragment))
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
                fragment.hideDistrictsError()
                fragment.binding.addressInput.showDistrictProgress()
                fragment.binding.addressInput.bindDistricts(emptyList())
                fragment.binding.addressInput.disableSubDistrict()
                fragment.binding.addressInput.bindSubDistricts(emptyList())
            }
            is Success<*> -> {
                fragment.hideDistrictsError()
                fragment.binding.addressInput.enableSubDistrict()
                fragment.binding.addressInput.hideDistrictProgress()
                @Suppress("UNCHECKED_CAST")
                val districts = (result.data as List<String>)
                fragment.binding.addressInput.bindDistricts(districts, AddAddressDistrictSelected(fragment))
                // With exactly one district, for example ["X"], the field is set to X and the
                // administrative-division view model is told. The user then need not pick it, and
                // any work started from the district choice can run.
                if (districts.size == 1) {
                    fragment.binding.addressInput.district = districts[0]
                    fragment.administrativeDivisionViewModel.setDistrict(districts[0])
                }
                // Sub-districts are emptied after every district load, because any earlier list
                // belonged to a previous district.
                fragment.binding.addressInput.bindSubDistricts(emptyList())
            }
        }
    }
}
