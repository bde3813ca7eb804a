/*
 * Fills state, district and sub-district on the edit-address form from a locality resolved for the
 * entered pin code, with the loading indicator shown meanwhile. On failure, loading is hidden, the
 * assistant icon is turned back on, and the pin code field shows a not-resolvable error.
 */
package com.velvinor.partner.address

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Locality
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class EditAddressLocalityObserver(private val fragment: EditAddressFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            null -> {}
            is Failure -> {
                fragment.hideLoading()
                fragment.binding.addressInput.activateAssistantIcon()
                val errorMessage = fragment.getString(R.string.address_input_error_pin_code_not_resolvable)
                fragment.binding.addressInput.pinCodeError = errorMessage
            }
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Success<*> -> {
                fragment.hideLoading()
                // The cast expects the success payload to be a Locality; any other type throws
                // ClassCastException.
                val locality = result.data as Locality
                fragment.binding.addressInput.state = locality.state
                fragment.binding.addressInput.district = locality.district
                fragment.binding.addressInput.subDistrict = locality.subDistrict
            }
        }
    }
}
