/*
 * Runs once for each language-entry view holder the adapter creates. It registers a
 * LanguageEntryPayloadBinder as the holder's bind callback, so every later bind goes through it
 * with the click callback captured here.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding
import java.util.Locale

class LanguageEntryDelegateBinder(
    private val onLanguageClicked: (Locale) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<LanguageEntryItem, LanguageItemViewBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LanguageEntryItem, LanguageItemViewBinding>) {
        holder.bind(LanguageEntryPayloadBinder(holder, onLanguageClicked))
    }
}
