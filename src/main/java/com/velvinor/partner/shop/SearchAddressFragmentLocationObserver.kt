package com.velvinor.partner.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SearchAddressFragmentLocationObserver(
        private val data: LiveData<List<Any>>,
        private val fragment: SearchAddressFragment
) : Observer<List<Any>> {
    override fun onChanged(locations: List<Any>) {
        // Drops all of this owner's observers on the data, so only the first list applies.
        data.removeObservers(fragment.viewLifecycleOwner)
        fragment.shopLocationAdapter.updateItems(locations)
    }
}
