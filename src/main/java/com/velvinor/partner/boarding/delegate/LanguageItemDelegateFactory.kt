/*
 * Each function gives adapterDelegateViewBinding four pieces in order: a binding inflater, a
 * matcher deciding which list items the delegate takes, a LayoutInflater provider and a block run
 * on each new view holder. The first type argument is the row's item type, the second the list's
 * element type and the third the view binding. A callback passed to a function is stored once in
 * its binder object, so every row made by that delegate shares it.
 */
package com.velvinor.partner.boarding.delegate

import android.content.res.Resources
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.boarding.databinding.LanguageHeadItemBinding
import com.velvinor.partner.boarding.databinding.LanguageLoadingItemBinding
import com.velvinor.partner.boarding.model.LanguageEntryItem
import com.velvinor.partner.boarding.model.LanguageErrorItem
import com.velvinor.partner.boarding.model.LanguageHeadItem
import com.velvinor.partner.boarding.model.LanguageItem
import com.velvinor.partner.boarding.model.LanguageLoadingItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding
import java.util.Locale

/** Assembles the language list's row delegates from their inflaters, matchers and binders. */
object LanguageItemDelegateFactory {

    /**
     * Takes no click callback; the head row's binder only gets the provider that turns a locale
     * into resources.
     */
    fun createLanguageHeadItemDelegate(
        provideLocalizedResource: (Locale) -> Resources
    ): AdapterDelegate<List<LanguageItem>> =
        adapterDelegateViewBinding<LanguageHeadItem, LanguageItem, LanguageHeadItemBinding>(
            HeadItemBindingInflater,
            HeadItemMatcher,
            HeadItemParentInflater,
            HeadItemBinder(provideLocalizedResource)
        )

    /**
     * The loading row needs no callback, so all four pieces are shared single objects.
     */
    fun createLanguageLoadingItemDelegate(): AdapterDelegate<List<LanguageItem>> =
        adapterDelegateViewBinding<LanguageLoadingItem, LanguageItem, LanguageLoadingItemBinding>(
            LoadingItemBindingInflater,
            LoadingItemMatcher,
            LoadingItemParentInflater,
            LoadingItemBinder
        )

    /**
     * The entry row takes both the resource provider and the click callback, which receives the
     * row's Locale.
     */
    fun createLanguageItemDelegate(
        provideLocalizedResource: (Locale) -> Resources,
        onLanguageClicked: (Locale) -> Unit
    ): AdapterDelegate<List<LanguageItem>> =
        adapterDelegateViewBinding<LanguageEntryItem, LanguageItem, LanguageItemViewBinding>(
            LanguageItemBindingInflater,
            LanguageEntryMatcher,
            LanguageItemParentInflater,
            LanguageEntryBinder(provideLocalizedResource, onLanguageClicked)
        )

    /**
     * The error callback receives a FailureType, and the row uses the shared error layout binding.
     */
    fun createLanguageErrorItemDelegate(
        onErrorButtonClicked: (FailureType) -> Unit
    ): AdapterDelegate<List<LanguageItem>> =
        adapterDelegateViewBinding<LanguageErrorItem, LanguageItem, ErrorLayoutBinding>(
            ErrorItemBindingInflater,
            ErrorItemMatcher,
            ErrorItemParentInflater,
            ErrorItemBinder(onErrorButtonClicked)
        )
}
