/*
 * Builds the three adapter delegates of the shop location list with adapterDelegateViewBinding,
 * each from a view-binding factory, a matcher, an inflater provider and a view-holder initializer.
 * The saved-address header takes no callback. Searched and saved locations each wrap the caller's
 * onLocationClick in their own initializer, so a click on either row kind reports a
 * ShopLocationItem through the same callback type.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.shop.databinding.SavedAddressHeaderBinding
import com.velvinor.partner.shop.databinding.SavedAddressItemViewBinding
import com.velvinor.partner.shop.databinding.SuggestedAddressItemViewBinding
import com.velvinor.partner.shop.model.SavedAddressHeaderItem
import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.SearchedLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem

/** One list delegate for each kind of shop location row, built from its binding, matcher, inflater and binder blocks. */
object ShopLocationtItemDelegateFactory {

    /**
     * The header's initializer is a shared value because it needs no callback.
     */
    fun createSavedAddressHeaderItemDelegate(): AdapterDelegate<List<ShopLocationItem>> =
        adapterDelegateViewBinding<SavedAddressHeaderItem, ShopLocationItem, SavedAddressHeaderBinding>(
            SavedAddressHeaderViewBindingFactory,
            SavedAddressHeaderItemMatcher,
            SavedAddressHeaderInflater,
            SavedAddressHeaderDelegateInitializer
        )

    /**
     * Search results inflate SuggestedAddressItemViewBinding, not the saved-address layout.
     */
    fun createSearchedLocationItemDelegate(onLocationClick: (ShopLocationItem) -> Unit): AdapterDelegate<List<ShopLocationItem>> =
        adapterDelegateViewBinding<SearchedLocationItem, ShopLocationItem, SuggestedAddressItemViewBinding>(
            SearchedLocationViewBindingFactory,
            SearchedLocationItemMatcher,
            SearchedLocationInflater,
            SearchedLocationDelegateInitializer(onLocationClick)
        )

    /**
     * Saved locations use SavedAddressItemViewBinding. Passing the same lambda here and to the
     * searched delegate gives both row kinds one handler.
     */
    fun createSavedShopLocationItemDelegate(onLocationClick: (ShopLocationItem) -> Unit): AdapterDelegate<List<ShopLocationItem>> =
        adapterDelegateViewBinding<SavedShopLocationItem, ShopLocationItem, SavedAddressItemViewBinding>(
            SavedShopLocationViewBindingFactory,
            SavedShopLocationItemMatcher,
            SavedShopLocationInflater,
            SavedShopLocationDelegateInitializer(onLocationClick)
        )
}
