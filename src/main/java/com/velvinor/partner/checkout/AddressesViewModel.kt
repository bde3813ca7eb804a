/*
 * Turns the profile repository's stream of shipping addresses into the list rows for an address
 * picker and tracks which address is selected. Loading the addresses starts on construction, and
 * each load cancels the one before it, so only one collector writes the rows. Each emitted
 * resource replaces the whole row list. The selected id is shared state: loading reads it to keep
 * an earlier choice, and selecting an address rewrites both the rows and the id.
 */
package com.velvinor.partner.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.checkout.model.AddressAddButtonItem
import com.velvinor.partner.checkout.model.AddressErrorItem
import com.velvinor.partner.checkout.model.AddressHeaderItem
import com.velvinor.partner.checkout.model.AddressItem
import com.velvinor.partner.checkout.model.AddressProgressItem
import com.velvinor.partner.checkout.model.LoadingAddressItem
import com.velvinor.partner.checkout.model.ShippingAddressItem
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressesViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Falls back to 0f when the saved state has no "cart_value" entry.
     */
    private val cartValue = savedStateHandle.get<Float>("cart_value") ?: 0f
    private val cartItems = savedStateHandle.get<String>("cart_items")

    private val _addressesItems = MutableLiveData<List<AddressItem>?>()
    val addressesItems: LiveData<List<AddressItem>?>
        get() = _addressesItems

    private val _selectedShippingAddressId = MutableLiveData<Int?>()
    val selectedShippingAddressId: LiveData<Int?>
        get() = _selectedShippingAddressId

    private var loadAddressesJob: Job? = null

    init {
        loadAddresses()
    }

    fun loadAddresses() {
        // Cancelling first stops an older collector from overwriting the rows produced by this
        // one.
        loadAddressesJob?.cancel()
        loadAddressesJob = viewModelScope.launch {
            profileRepository.getAllShippingAddresses(true).collect { addressesResource ->
                val items: List<AddressItem> = when (addressesResource) {
                    is Failure -> listOf(AddressErrorItem(addressesResource.failureType))
                    is Loading -> listOf(LoadingAddressItem, LoadingAddressItem)
                    is Success -> {
                        val result = mutableListOf<AddressItem>(AddressProgressItem)
                        // Updated inside the map below, so once the first default address is
                        // picked, later addresses are compared by id: with two defaults, only the
                        // first is selected.
                        var selectedShippingAddressId = _selectedShippingAddressId.value
                        val addresses = addressesResource.data.map { address ->
                            // Without a previous selection the default address is preselected
                            val isSelected = if (selectedShippingAddressId != null) {
                                selectedShippingAddressId == address.id
                            } else {
                                address.isDefault
                            }
                            ShippingAddressItem(
                                id = address.id,
                                address = address,
                                isSelected = isSelected
                            ).also { item ->
                                if (isSelected) {
                                    selectedShippingAddressId = item.id
                                }
                            }
                        }
                        // The id is written only when some address was selected, so an empty list
                        // or a list with no default leaves the old value untouched.
                        selectedShippingAddressId?.let { id -> _selectedShippingAddressId.value = id }
                        // Row order is progress, header, addresses, add button; for 3 addresses
                        // that is 6 rows.
                        result.apply {
                            add(AddressHeaderItem)
                            addAll(addresses)
                            add(AddressAddButtonItem)
                        }
                    }
                }
                _addressesItems.value = items
            }
        }
    }

    fun selectAddress(shippingAddressId: Int) {
        viewModelScope.launch {
            // Stays null when no rows have been loaded yet; rows that are not addresses are kept
            // unchanged.
            val addresses = _addressesItems.value?.map { addressItem ->
                if (addressItem is ShippingAddressItem) {
                    addressItem.copy(isSelected = shippingAddressId == addressItem.id)
                } else {
                    addressItem
                }
            }
            _addressesItems.value = addresses
            // The id is stored even when no loaded row has it.
            _selectedShippingAddressId.value = shippingAddressId
        }
    }
}
