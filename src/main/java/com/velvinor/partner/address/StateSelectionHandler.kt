package com.velvinor.partner.address

class StateSelectionHandler(private val fragment: EditAddressFragment) : (String) -> Unit {

    override fun invoke(state: String) {
        // A new state invalidates both district and sub-district, so both are cleared.
        fragment.binding.addressInput.setDistrict(null)
        fragment.binding.addressInput.setSubDistrict(null)
        fragment.administrativeDivisionViewModel.setState(state)
    }
}
