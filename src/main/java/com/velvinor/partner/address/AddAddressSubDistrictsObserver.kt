/*
 * Updates the sub-district field of the add-address form as its list loads. Loading shows
 * progress, disables the field and empties it. Success binds the list, auto-selects a sole entry
 * and re-enables the field. Failure only hides progress and leaves the list empty.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddAddressSubDistrictsObserver(private val fragment: AddAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            null -> {}
            is Failure -> {
                fragment.binding.addressInput.hideSubDistrictProgress()
                fragment.binding.addressInput.bindSubDistricts(emptyList())
            }
            is Loading<*> -> {
                // The district error is cleared here as well, so a stale district message does not
                // stay up while sub-districts load.
                fragment.hideDistrictsError()
                fragment.binding.addressInput.showSubDistrictProgress()
                fragment.binding.addressInput.disableSubDistrict()
                fragment.binding.addressInput.bindSubDistricts(emptyList())
            }
            is Success<*> -> {
                fragment.hideDistrictsError()
                val subDistricts = (result.data as List<String>)
                fragment.binding.addressInput.bindSubDistricts(subDistricts)
                // With exactly one sub-district, for example ["Y"], the field is filled with Y
                // without user input.
                if (subDistricts.size == 1) {
                    fragment.binding.addressInput.subDistrict = subDistricts[0]
                }
                fragment.binding.addressInput.hideSubDistrictProgress()
                fragment.binding.addressInput.enableSubDistrict()
            }
        }
    }
}
