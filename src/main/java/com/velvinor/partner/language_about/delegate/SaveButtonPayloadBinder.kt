/*
 * Refreshes the save button on every bind, whatever the payloads, using the item's current and
 * initial locales.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutSaveButtonBinding
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import java.util.Locale

class SaveButtonPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<LanguageAboutSaveButtonItem, LanguageAboutSaveButtonBinding>,
    private val onSaveLanguageClicked: (Locale) -> Unit,
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        holder.binding.rootView.apply {
            // The button is enabled only when the choice differs from the starting locale. For
            // example, initial en with current de is enabled, and picking en again disables it.
            isEnabled = holder.item.locale != holder.item.initialLocale
            // The lambda reads holder.item at tap time, so it sends the locale of whichever item
            // is bound then.
            setOnClickListener { onSaveLanguageClicked(holder.item.locale) }
        }
    }
}
