package com.velvinor.partner.address

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource

class EditAddressSaveClickListener(private val fragment: EditAddressFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val addressInput = fragment.binding.addressInput
        // The !! calls rely on validate() being true only when pin code, state, district,
        // sub-district and address lane are set. Place may stay null (sent empty); landmarks are hidden.
        if (addressInput.validate()) {
            val addressToEdit = MutableLiveData<Resource<Unit>>()
            fragment.editAddressViewModel.storeAddress(
                pinCode = addressInput.pinCode!!,
                state = addressInput.state!!,
                district = addressInput.district!!,
                subDistrict = addressInput.subDistrict!!,
                place = addressInput.place.orEmpty(),
                addressLane = addressInput.addressLane!!,
                liveData = addressToEdit
            )
            // Each valid click registers a new observer tied to the view lifecycle.
            addressToEdit.observe(fragment.viewLifecycleOwner, EditAddressSaveObserver(fragment))
        }
    }
}
