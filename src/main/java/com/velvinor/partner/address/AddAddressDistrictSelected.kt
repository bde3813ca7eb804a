/*
 * Clears the address input's sub-district before handing the selected district string to the
 * administrative division view model.
 */
package com.velvinor.partner.address

internal class AddAddressDistrictSelected(val owner: AddAddressFragment) : Function1<String, Unit> {
    operator override fun invoke(value: String) {
        with(owner) {
            binding.addressInput.subDistrict = null
            administrativeDivisionViewModel.setDistrict(value)
        }
    }
}
