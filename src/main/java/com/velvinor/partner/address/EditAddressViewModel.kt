/*
 * Loads one shipping address, identified by an id taken from saved state, and sends edits to it
 * through the repository. On creation it collects the repository's address flow into a LiveData
 * that the screen observes. storeAddress builds an update from the form fields and pushes each
 * result into a LiveData that the caller supplies. Both collections run in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package com.velvinor.partner.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.domain.ShippingAddressUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditAddressViewModel(
    private val profileRepository: ProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction. A missing "address_id" entry throws IllegalStateException, so the
     * screen must be opened with that argument.
     */
    private val addressId: Int =
        savedStateHandle.get<Int>("address_id")
            ?: error("No address id defined.")

    private val _address = MutableLiveData<Resource<ShippingAddress?>>()
    /**
     * Read-only view of _address. Each repository emission, a Resource whose address may be null,
     * replaces the current value.
     */
    val address: LiveData<Resource<ShippingAddress?>> get() = _address

    private var loadAddressJob: Job? = null

    init {
        loadAddressJob?.cancel()
        loadAddressJob = viewModelScope.launch {
            profileRepository.getShippingAddress(addressId).collect { _address.value = it }
        }
    }

    fun storeAddress(
        state: String,
        district: String,
        subDistrict: String,
        place: String,
        pinCode: Int,
        addressLane: String,
        liveData: MutableLiveData<Resource<Unit>>
    ) {
        // Each call starts its own coroutine, and earlier saves are not cancelled by a new one.
        viewModelScope.launch {
            profileRepository.editShippingAddress(
                ShippingAddressUpdate(
                    id = addressId,
                    state = state,
                    district = district,
                    subDistrict = subDistrict,
                    town = place,
                    pinCode = pinCode,
                    address = addressLane
                )
            ).collect {
                // Setting value directly relies on collecting on the main thread, which is
                // viewModelScope's default dispatcher.
                liveData.value = it
            }
        }
    }
}
