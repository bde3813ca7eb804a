/*
 * Keeps the district and sub-district fields in step with a district-list resource. Loading shows
 * district progress, empties both lists and disables sub-district entry. Failure shows an error
 * whose retry reloads districts and re-enables the field. Success re-enables the field, binds the
 * list and auto-picks a lone district.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentDistrictsObserver(private val fragment : AddressFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.showContentError(resource.failureType) {
                    fragment.retryDistrictsLoading()
                }
                fragment.binding.addressInput.enableSubDistrict()
                fragment.binding.addressInput.hideDistrictProgress()
            }
            is Loading -> {
                fragment.binding.addressInput.showDistrictProgress()
                // Both lists are emptied so entries from an earlier load cannot be picked while
                // the new one is pending.
                fragment.binding.addressInput.bindDistricts(listOf())
                fragment.binding.addressInput.disableSubDistrict()
                fragment.binding.addressInput.bindSubDistricts(listOf())
            }
            is Success<*> -> {
                fragment.binding.addressInput.enableSubDistrict()
                fragment.binding.addressInput.hideDistrictProgress()
                processSuccess(resource)
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        @Suppress("UNCHECKED_CAST")
        val successData = resource.data as List<String>
        fragment.binding.addressInput.bindDistricts(successData, fragment.districtSelected() )
        // Exactly one district is written both to the field and to the view model without the user
        // choosing it; zero or several districts leave the choice open.
        if (successData.size == 1) {
            fragment.binding.addressInput.district = successData[0]
            fragment.administrativeDivisionViewModel.setDistrict(successData[0])
        }
        // Sub-districts are reset on every successful district load, including the single-district
        // case above.
        fragment.binding.addressInput.bindSubDistricts(listOf())
    }

}
