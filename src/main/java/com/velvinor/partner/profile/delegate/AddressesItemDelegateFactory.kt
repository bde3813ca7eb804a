/*
 * Builds the five adapter delegates of the profile addresses list with AdapterDelegates'
 * adapterDelegateViewBinding, each from a binding factory, a matcher, a parent-inflater provider
 * and a view-holder binder. The overline and loading binders are shared values, cast to the
 * receiver function type the DSL expects. The entry, add-new and error binders are built on each
 * call around the callbacks the caller passes in, so those delegates report user actions back to
 * that caller.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.address.databinding.AddressLoadingViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.profile.databinding.AddressesAddNewItemBinding
import com.velvinor.partner.profile.databinding.AddressesEntryItemBinding
import com.velvinor.partner.profile.databinding.AddressesOverlineItemBinding
import com.velvinor.partner.profile.model.AddressesAddNewItem
import com.velvinor.partner.profile.model.AddressesEntryItem
import com.velvinor.partner.profile.model.AddressesErrorItem
import com.velvinor.partner.profile.model.AddressesItem
import com.velvinor.partner.profile.model.AddressesLoadingItem
import com.velvinor.partner.profile.model.AddressesOverlineItem

/** Delegates of the profile addresses list, each joined from its matcher, inflaters and binder. */
@Suppress("UNCHECKED_CAST")
internal object AddressesItemDelegateFactory {

    /**
     * The cast checks at runtime only that the binder is a function, because its type arguments
     * are erased; that unchecked cast is what the file-level suppression silences. A binder of the
     * wrong shape would therefore fail only later, when the block runs.
     */
    fun createAddressesOverlineItemDelegate(): AdapterDelegate<List<AddressesItem>> =
        adapterDelegateViewBinding<AddressesOverlineItem, AddressesItem, AddressesOverlineItemBinding>(
            OverlineBindingFactory, OverlineMatcher, OverlineParentInflater,
            OverlineViewHolderBinder as AdapterDelegateViewBindingViewHolder<AddressesOverlineItem, AddressesOverlineItemBinding>.() -> Unit
        )

    /**
     * Loading rows use AddressLoadingViewBinding from the address module's databinding package.
     */
    fun createAddressesLoadingItemDelegate(): AdapterDelegate<List<AddressesItem>> =
        adapterDelegateViewBinding<AddressesLoadingItem, AddressesItem, AddressLoadingViewBinding>(
            LoadingBindingFactory, LoadingMatcher, LoadingParentInflater,
            LoadingViewHolderBinder as AdapterDelegateViewBindingViewHolder<AddressesLoadingItem, AddressLoadingViewBinding>.() -> Unit
        )

    /**
     * All three callbacks share the type (Int) -> Unit and go to EntryViewHolderBinder in the same
     * order. A swap of any two would still compile.
     */
    fun createAddressesEntryItemDelegate(
        onAddressSelected: (Int) -> Unit,
        onAddressDelete: (Int) -> Unit,
        onAddressEdit: (Int) -> Unit,
    ): AdapterDelegate<List<AddressesItem>> =
        adapterDelegateViewBinding<AddressesEntryItem, AddressesItem, AddressesEntryItemBinding>(
            EntryBindingFactory, EntryMatcher, EntryParentInflater,
            EntryViewHolderBinder(onAddressSelected, onAddressDelete, onAddressEdit)
        )

    /**
     * The add-new binder wraps a no-argument callback, so it reports only that the row was used.
     */
    fun createAddressesAddNewItemDelegate(onAddNewAddress: () -> Unit): AdapterDelegate<List<AddressesItem>> =
        adapterDelegateViewBinding<AddressesAddNewItem, AddressesItem, AddressesAddNewItemBinding>(
            AddNewItemBindingFactory, AddNewItemMatcher, AddNewItemParentInflater,
            AddNewItemViewHolderBinder(onAddNewAddress)
        )

    fun createAddressesErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<AddressesItem>> =
        adapterDelegateViewBinding<AddressesErrorItem, AddressesItem, ErrorLayoutBinding>(
            ErrorBindingFactory, ErrorMatcher, ErrorParentInflater,
            ErrorViewHolderBinder(onErrorButtonClicked)
        )
}
