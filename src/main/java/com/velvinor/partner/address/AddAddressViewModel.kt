/*
 * Saves a shipping address the user entered. storeAddress packs the fields into a
 * ShippingAddressTemplate and hands it to the repository inside the view model's coroutine scope.
 * Each Resource the repository emits is then pushed into the caller's LiveData.
 */
package com.velvinor.partner.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddressTemplate
import kotlinx.coroutines.launch

class AddAddressViewModel(val profileRepository: ProfileRepository) : ViewModel() {

    fun storeAddress(
        state: String,
        district: String,
        subDistrict: String,
        place: String,
        pinCode: Int,
        addressLane: String,
        liveData: MutableLiveData<Resource<Int>>
    ) {
        viewModelScope.launch {
            profileRepository.addShippingAddress(
                ShippingAddressTemplate(
                    state = state,
                    district = district,
                    subDistrict = subDistrict,
                    town = place,
                    pinCode = pinCode,
                    address = addressLane
                )
            ).collect {
                // Setting value directly, rather than calling postValue, works because collection
                // runs on viewModelScope's main-thread dispatcher.
                liveData.value = it
            }
        }
    }
}
