/*
 * Takes the first list of shop locations emitted, detaches every observer of that LiveData for the
 * fragment's view lifecycle owner, and then passes the list to the location adapter. Later
 * emissions are ignored unless the LiveData is observed again.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.LiveData
import com.velvinor.partner.shop.model.ShopLocationItem
import androidx.lifecycle.Observer

class SearchAddressFragmentLocationObserver(
        private val data: LiveData<List<ShopLocationItem>>,
        private val fragment: SearchAddressFragment
) : Observer<List<ShopLocationItem>> {
    override fun onChanged(locations: List<ShopLocationItem>) {
        data.removeObservers(fragment.viewLifecycleOwner)
        fragment.shopLocationAdapter.updateItems(locations)
    }
}
