/*
 * Handles a state pick by clearing both dependent fields, district and sub-district, before
 * passing the state to the view model.
 */
package com.velvinor.partner.address

internal class AddAddressStateSelected(val owner: AddAddressFragment) : Function1<String, Unit> {
    operator override fun invoke(value: String) {
        with(owner) {
            binding.addressInput.district = null
            binding.addressInput.subDistrict = null
            administrativeDivisionViewModel.setState(value)
        }
    }
}
