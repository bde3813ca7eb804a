package com.velvinor.partner.shop

import androidx.lifecycle.Observer

internal class SearchAddressFragmentSuggestionsObserver(private val fragment: SearchAddressFragment) :
    Observer<Any?> {
    override fun onChanged(`t`: Any?) {
        // Unchecked cast: null or a non-list value throws here.
        val adrresses = `t` as List<LocationData>
        fragment.shopLocationAdapter.updateItems(adrresses)
    }
}
