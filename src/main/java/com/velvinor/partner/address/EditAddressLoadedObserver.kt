/*
 * Fills the edit-address form once the stored address has loaded, then starts loading the
 * drop-down items for that address. A failure goes to the fragment's load-address error display,
 * and Loading shows the loading indicator.
 */
package com.velvinor.partner.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.domain.Success

class EditAddressLoadedObserver(private val fragment: EditAddressFragment, private val editAddress: LiveData<*>) :
    Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>?) {
        when (result) {
            is Failure -> {
                fragment.showLoadAddressError(result.failureType)
            }
            is Loading<*> -> {
                fragment.showLoading()
            }
            is Success<*> -> {
                // Observers on editAddress are removed for this view lifecycle first. The form is
                // thus filled only once, and later emissions cannot overwrite fields the user has
                // since changed.
                editAddress.removeObservers(fragment.viewLifecycleOwner)
                val address = result.data as ShippingAddress
                fragment.binding.let { fragmentBinding ->
                    fragmentBinding.addressInput.deactivateAssistantIcon(address.pinCode)
                    // The pin code is set right after the assistant icon is turned off with the
                    // same pin code.
                    fragmentBinding.addressInput.pinCode = address.pinCode
                    fragmentBinding.addressInput.place = address.town
                    fragmentBinding.addressInput.state = address.state
                    fragmentBinding.addressInput.district = address.district
                    fragmentBinding.addressInput.subDistrict = address.subDistrict
                    fragmentBinding.addressInput.addressLane = address.address
                    // Loading is hidden before the drop-down items are requested with the same
                    // address.
                    fragment.hideLoading()
                    fragment.loadAddressDropDownItems(address)
                }
            }
            else -> {
            }
        }
    }
}
