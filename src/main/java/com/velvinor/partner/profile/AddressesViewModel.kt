/*
 * Keeps the address screen as a list of display items in LiveData, rebuilt on every emission of
 * the repository's shipping-address flow. Loading shows an overline and two placeholders, success
 * shows the overline, one entry per address and an add-new item, and failure shows only an error
 * item. The delete and select actions use the public repository and job fields, and enableItems
 * rewrites the current list in place.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Success
import com.velvinor.partner.profile.model.AddressesAddNewItem
import com.velvinor.partner.profile.model.AddressesEntryItem
import com.velvinor.partner.profile.model.AddressesErrorItem
import com.velvinor.partner.profile.model.AddressesItem
import com.velvinor.partner.profile.model.AddressesLoadingItem
import com.velvinor.partner.profile.model.AddressesOverlineItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressesViewModel(
    val profileRepository: ProfileRepository
) : ViewModel() {
    private val _addressesItems = MutableLiveData<List<AddressesItem>>()
    val addressesItems: LiveData<List<AddressesItem>> = _addressesItems

    /**
     * Cancelled at the start of each load, so only one collection writes the list at a time.
     */
    private var loadAddressesJob: Job? = null
    var deleteAddressJob: Job? = null
    var setDefaultAddressJob: Job? = null

    init {
        loadAddresses()
    }

    /**
     * Copies entry and add-new items with the new flag while keeping id, address and selection.
     * Other items pass through unchanged, and a list that has no value yet stays null.
     */
    fun enableItems(enabled: Boolean) {
        _addressesItems.value = _addressesItems.value?.map { addressesItem ->
            when (addressesItem) {
                is AddressesAddNewItem -> AddressesAddNewItem(enabled)
                is AddressesEntryItem -> AddressesEntryItem(addressesItem.id,
                    addressesItem.address,
                    addressesItem.isSelected,
                    enabled)
                else -> addressesItem
            }
        }
    }

    fun loadAddresses() {
        loadAddressesJob?.cancel()
        loadAddressesJob = viewModelScope.launch {
            profileRepository.getAllShippingAddresses(true).collect {
                // Each state replaces the whole list. For example, two addresses give four items:
                // the overline, two entries and add-new.
                _addressesItems.value = when (it) {
                    is Loading -> listOf(
                        AddressesOverlineItem,
                        AddressesLoadingItem,
                        AddressesLoadingItem
                    )
                    is Success -> mutableListOf<AddressesItem>(AddressesOverlineItem).apply {
                        addAll(it.data.map { item ->
                            AddressesEntryItem(item.id,
                                item,
                                item.isDefault)
                        })
                        add(AddressesAddNewItem())
                    }
                    is Failure -> listOf(
                        AddressesErrorItem(it.failureType)
                    )
                }
            }
        }
    }
}
