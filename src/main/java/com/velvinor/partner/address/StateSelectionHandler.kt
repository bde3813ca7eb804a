/*
 * On state pick, clears the dependent district and sub-district, then passes the new state to the
 * view model.
 */
package com.velvinor.partner.address

class StateSelectionHandler(private val fragment: EditAddressFragment) : (String) -> Unit {

    override fun invoke(state: String) {
        fragment.binding.addressInput.district = null
        fragment.binding.addressInput.subDistrict = null
        fragment.administrativeDivisionViewModel.setState(state)
    }
}
