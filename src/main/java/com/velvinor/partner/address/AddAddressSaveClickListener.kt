package com.velvinor.partner.address

import android.view.View

class AddAddressSaveClickListener(private val fragment: AddAddressFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val addressInput = fragment.binding.addressInput
        // The !! calls rely on validate() being true only when pin code, state, district,
        // sub-district and address lane are set. Place and landmarks may stay null.
        if (addressInput.validate()) {
            val addressToAdd = fragment.addAddressViewModel.storeAddress(
                pinCode = addressInput.pinCode!!,
                state = addressInput.state!!,
                district = addressInput.district!!,
                subDistrict = addressInput.subDistrict!!,
                townName = addressInput.place,
                landmark = addressInput.landmarks,
                addressLane = addressInput.addressLane!!,
            )
            // Every valid click registers a new observer on the returned LiveData, tied to the
            // view lifecycle.
            addressToAdd.observe(fragment.viewLifecycleOwner, AddAddressSaveObserver(fragment))
        }
    }
}
