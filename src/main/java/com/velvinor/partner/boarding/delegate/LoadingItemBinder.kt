/*
 * Binder for the loading row. It leaves the inflated layout untouched, so every loading item shows
 * exactly what the layout displays by default.
 */
package com.velvinor.partner.boarding.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.boarding.databinding.LanguageLoadingItemBinding
import com.velvinor.partner.boarding.model.LanguageLoadingItem

object LoadingItemBinder :
    (AdapterDelegateViewBindingViewHolder<LanguageLoadingItem, LanguageLoadingItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<LanguageLoadingItem, LanguageLoadingItemBinding>
    ) {
        // The loading item has no data to bind
    }
}
