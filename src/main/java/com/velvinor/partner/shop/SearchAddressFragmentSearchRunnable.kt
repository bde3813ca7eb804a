package com.velvinor.partner.shop

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull

internal class SearchAddressFragmentSearchRunnable(private val fragment: SearchAddressFragment) :
    Runnable {
    override fun run() {
        // An empty query starts no lookup, so the list keeps what it last showed.
        if (fragment.queryString.isNotEmpty()) {
            val addressesViewModel = fragment.addressesViewModel
            val data = addressesViewModel.findPlacesAutocompletePredictions(fragment.queryString)
                .filterNotNull()
                .asLiveData(addressesViewModel.viewModelScope.coroutineContext)
            // Each run makes a new LiveData, and its observer lives only as long as the fragment's
            // view.
            data.observe(
                fragment.viewLifecycleOwner,
                SearchAddressFragmentPredictionsObserver(data, fragment)
            )
        }
    }
}
