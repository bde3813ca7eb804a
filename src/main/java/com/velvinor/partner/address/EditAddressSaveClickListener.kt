package com.velvinor.partner.address

import android.view.View

class EditAddressSaveClickListener(private val fragment: EditAddressFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val addressInput = fragment.binding.addressInput
        // The !! calls rely on validate() being true only when pin code, state, district,
        // sub-district and address lane are set. Place and landmarks may stay null.
        if (addressInput.validate()) {
            val addressToEdit = fragment.editAddressViewModel.storeAddress(
                pinCode = addressInput.pinCode!!,
                state = addressInput.state!!,
                district = addressInput.district!!,
                subDistrict = addressInput.subDistrict!!,
                townName = addressInput.place,
                landmark = addressInput.landmarks,
                addressLane = addressInput.addressLane!!
            )
            // Each valid click registers a new observer tied to the view lifecycle.
            addressToEdit.observe(fragment.viewLifecycleOwner, EditAddressSaveObserver(fragment))
        }
    }
}
