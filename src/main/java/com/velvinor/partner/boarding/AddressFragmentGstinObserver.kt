/*
 * Prefills the address form from a GstinAddress and chooses how the state, district and
 * sub-district drop-downs get their items. Loading shows progress. Failure or null falls back to
 * the empty-address drop-downs. Success fills the pin code and address lane. It then loads items
 * for the given district and state, or, if any of the three is blank, loads them by pin code
 * through an AddressFragmentResourceObserver.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressFragmentGstinObserver(private val fragment : AddressFragment) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (resource) {
            is Success<*> -> {
                processSuccess(resource)
            }
            is Loading -> {
                fragment.showContentProgress()
            }
            is Failure, null -> {
                fragment.administrativeDivisionViewModel.loadDropDownItemsForEmptyAddress()
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        val gstinAddress: GstinAddress = resource.data as GstinAddress
        val addressInput = fragment.binding.addressInput
        // A blank pin code skips conversion and falls through to the run block at the end, which
        // loads drop-downs for an empty address.
        gstinAddress.pinCode.takeIf { it.isNotBlank() }?.toInt()?.let { pinCode->
            addressInput.deactivateAssistantIcon(pinCode)
            addressInput.pinCode = pinCode
            addressInput.addressLane = gstinAddress.address
            // All three division fields must be non-blank; one blank field is enough to switch to
            // the pin-code lookup.
            if (gstinAddress.state.isNotBlank() && gstinAddress.district.isNotBlank() && gstinAddress.subDistrict.isNotBlank()) {
                fragment.administrativeDivisionViewModel.loadDropDownItemsForDistrictAndState(
                    gstinAddress.district,
                    gstinAddress.state
                )
                addressInput.state = gstinAddress.state
                addressInput.district = gstinAddress.district
                addressInput.subDistrict = gstinAddress.subDistrict
            } else {
                // Incomplete division data: derive the drop-down items from the pin code instead
                fragment.administrativeDivisionViewModel.loadDropDownItemsForPinCode(pinCode)
                    .observe(fragment.viewLifecycleOwner, AddressFragmentResourceObserver(fragment))
            }
        } ?: kotlin.run {
            fragment.administrativeDivisionViewModel.loadDropDownItemsForEmptyAddress()
        }
    }
}
