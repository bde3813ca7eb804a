/*
 * Replaces the items in the fragment's adapter with each emitted list of ShopLocationItem. A value
 * that is not a List fails the cast.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.Observer
import com.velvinor.partner.shop.model.ShopLocationItem

internal class SearchAddressFragmentSuggestionsObserver(private val fragment: SearchAddressFragment) :
    Observer<Any?> {
    override fun onChanged(`t`: Any?) {
        val adrresses = `t` as List<ShopLocationItem>
        fragment.shopLocationAdapter.updateItems(adrresses)
    }
}
