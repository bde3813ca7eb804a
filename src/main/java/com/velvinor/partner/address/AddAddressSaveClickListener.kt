package com.velvinor.partner.address

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource

class AddAddressSaveClickListener(private val fragment: AddAddressFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val addressInput = fragment.binding.addressInput
        // The !! calls rely on validate() being true only when pin code, state, district,
        // sub-district and address lane are set. Place may stay null (sent empty); landmarks are hidden.
        if (addressInput.validate()) {
            val addressToAdd = MutableLiveData<Resource<Int>>()
            fragment.addAddressViewModel.storeAddress(
                pinCode = addressInput.pinCode!!,
                state = addressInput.state!!,
                district = addressInput.district!!,
                subDistrict = addressInput.subDistrict!!,
                place = addressInput.place.orEmpty(),
                addressLane = addressInput.addressLane!!,
                liveData = addressToAdd
            )
            // Every valid click registers a new observer on its own LiveData, tied to the
            // view lifecycle.
            addressToAdd.observe(fragment.viewLifecycleOwner, AddAddressSaveObserver(fragment))
        }
    }
}
