/*
 * Builds the list delegates for the address screen, one per AddressItem subtype, for an adapter
 * over List<AddressItem>. Each create method returns a new delegate on every call. The delegate is
 * built with the AdapterDelegates DSL from four blocks, in this order: a binding factory, a
 * matcher that decides whether the delegate takes an item, a layout-inflater provider and a holder
 * binder. Callbacks passed in are handed to the binders, and this object never calls them. Apart
 * from the progress row, every binding block and inflater block is wrapped in a lambda that casts
 * the result to the type the DSL expects.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.address.databinding.AddressLoadingViewBinding
import com.velvinor.partner.checkout.databinding.AddressAddButtonItemBinding
import com.velvinor.partner.checkout.databinding.AddressHeaderItemBinding
import com.velvinor.partner.checkout.databinding.AddressShippingItemBinding
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding
import com.velvinor.partner.checkout.model.AddressAddButtonItem
import com.velvinor.partner.checkout.model.AddressErrorItem
import com.velvinor.partner.checkout.model.AddressHeaderItem
import com.velvinor.partner.checkout.model.AddressItem
import com.velvinor.partner.checkout.model.AddressProgressItem
import com.velvinor.partner.checkout.model.LoadingAddressItem
import com.velvinor.partner.checkout.model.ShippingAddressItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

/** One list delegate for each kind of address row, built from the address binding, matcher and binder blocks. */
object AddressItemsDelegateFactory {

    /**
     * Uses the same progress inflater and default inflater provider as the order summary progress
     * row, so both lists show CheckoutProgressItemBinding.
     */
    fun createAddressProgressItemDelegate(): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<AddressProgressItem, AddressItem, CheckoutProgressItemBinding>(
            CheckoutProgressViewInflater, AddressProgressItemMatcher, DefaultLayoutInflaterProvider, AddressProgressItemHolderBinder
        )

    /**
     * If the wrapped factory or inflater returns another type, its cast throws ClassCastException
     * when a row is created, not when this delegate is built.
     */
    fun createAddressAddButtonItemDelegate(onAddButtonClicked: () -> Unit): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<AddressAddButtonItem, AddressItem, AddressAddButtonItemBinding>(
            { inflater, parent -> AddressAddButtonItemBindingFactory(inflater, parent) as AddressAddButtonItemBinding },
            AddressAddButtonItemMatcher,
            { parent -> AddressAddButtonItemParentInflater(parent) as LayoutInflater },
            AddressAddButtonItemHolderBinder(onAddButtonClicked)
        )

    /**
     * The binder takes the edit callback first, which is the reverse of this method's parameter
     * order. Both are (Int) -> Unit, so swapping them still compiles.
     */
    fun createShippingAddressItemDelegate(
        onAddressSelected: (Int) -> Unit,
        onEditButtonClicked: (Int) -> Unit
    ): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<ShippingAddressItem, AddressItem, AddressShippingItemBinding>(
            { inflater, parent -> ShippingAddressItemBindingFactory(inflater, parent) as AddressShippingItemBinding },
            ShippingAddressItemMatcher,
            { parent -> ShippingAddressItemParentInflater(parent) as LayoutInflater },
            ShippingAddressItemHolderBinder(onEditButtonClicked, onAddressSelected)
        )

    /**
     * This binding comes from the address module, while the other rows here use checkout or error
     * bindings.
     */
    fun createLoadingAddressItemDelegate(): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<LoadingAddressItem, AddressItem, AddressLoadingViewBinding>(
            { inflater, parent -> AddressLoadingItemBindingFactory(inflater, parent) as AddressLoadingViewBinding },
            LoadingAddressItemMatcher,
            { parent -> AddressLoadingItemParentInflater(parent) as LayoutInflater },
            LoadingAddressItemHolderBinder
        )

    /**
     * Takes no callback, so a header row passes no user action back to the caller.
     */
    fun createAddressHeaderItemDelegate(): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<AddressHeaderItem, AddressItem, AddressHeaderItemBinding>(
            { inflater, parent -> AddressHeaderItemBindingFactory(inflater, parent) as AddressHeaderItemBinding },
            AddressHeaderItemMatcher,
            { parent -> AddressHeaderItemParentInflater(parent) as LayoutInflater },
            AddressHeaderItemHolderBinder
        )

    /**
     * Uses the shared error layout binding. The callback has the same (FailureType) -> Unit shape
     * as the order summary error delegate's callback.
     */
    fun createAddressErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<AddressItem>> =
        adapterDelegateViewBinding<AddressErrorItem, AddressItem, ErrorLayoutBinding>(
            { inflater, parent -> AddressErrorItemBindingFactory(inflater, parent) as ErrorLayoutBinding },
            AddressErrorItemMatcher,
            { parent -> AddressErrorItemParentInflater(parent) as LayoutInflater },
            AddressErrorItemHolderBinder(onErrorButtonClicked)
        )
}
