package com.velvinor.partner.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.shop.model.ShopLocationItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

internal class SearchAddressFragmentSearchRunnable(private val fragment: SearchAddressFragment) :
    Runnable {
    private var lastData: LiveData<List<ShopLocationItem>>? = null

    override fun run() {
        // An empty query starts no lookup, so the list keeps what it last showed.
        if (fragment.queryString.isNotEmpty()) {
            val addressesViewModel = fragment.addressesViewModel
            val result = MutableStateFlow<List<ShopLocationItem>>(emptyList())
            addressesViewModel.findPlacesAutocompletePredictions(fragment.queryString, result)
            // The first value is the flow's empty start, not a search result.
            val data = result.drop(1)
                .asLiveData(addressesViewModel.viewModelScope.coroutineContext)
            // Each run makes a new LiveData, and its observer lives only as long as the fragment's
            // view; the previous run's observer is removed first, so an older lookup's answer
            // never replaces a newer one.
            lastData?.removeObservers(fragment.viewLifecycleOwner)
            lastData = data
            data.observe(
                fragment.viewLifecycleOwner,
                SearchAddressFragmentSuggestionsObserver(fragment)
            )
        }
    }
}
