/*
 * Updates AddressFragment from each Resource it observes, and ignores null. Loading shows the
 * content progress. Failure hides the progress, turns the input's assistant icon back on and sets
 * a pin-code error on the address input. Success hides the progress and copies the state, district
 * and sub-district of the returned Locality into the address input.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Locality
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentResourceObserver(private val fragment: AddressFragment) :
    Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.hideContentProgress()
                fragment.binding.addressInput.activateAssistantIcon()
                fragment.binding.addressInput.pinCodeError = 
                    fragment.getString(R.string.address_input_error_pin_code_not_resolvable)
                
            }
            is Loading<*> -> {
                fragment.showContentProgress()
            }
            is Success<*> -> {
                fragment.hideContentProgress()
                // The cast assumes this source only emits Locality data on success; any other
                // payload throws ClassCastException.
                val locality = resource.data as Locality
                fragment.binding.addressInput.state = locality.state
                fragment.binding.addressInput.district = locality.district
                fragment.binding.addressInput.subDistrict = locality.subDistrict
            }
        }
    }
}
