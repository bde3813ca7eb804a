/*
 * Binds one language choice row. A full bind sets the language name, the click handler and the
 * check state, while a payload bind only refreshes the check state. On every bind, the hint is
 * taken from resources for the currently selected locale.
 */
package com.velvinor.partner.boarding.delegate

import android.content.res.Resources
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.boarding.model.LanguageEntryItem
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding
import java.util.Locale

class LanguageEntryBinder(
    private val provideLocalizedResource: (Locale) -> Resources,
    private val onLanguageClicked: (Locale) -> Unit
) : (AdapterDelegateViewBindingViewHolder<LanguageEntryItem, LanguageItemViewBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<LanguageEntryItem, LanguageItemViewBinding>
    ) {
        holder.bind { payloadHolder ->
            if (payloadHolder.isNotEmpty()) {
                val payload = payloadHolder[0]
                // Only the first payload is checked. It must be a collection that contains
                // SELECTION_STATE_CHANGED. Any other partial update leaves the check state as it
                // was, and only the hint below is rebound.
                if (payload is Collection<*>
                    && payload.contains(LanguageEntryItem.Payload.SELECTION_STATE_CHANGED)
                ) {
                    holder.binding.rootView?.setChecked(holder.item.isSelected)
                }
            } else {
                // The name is the language written in that language itself. For example, a German
                // locale shows "Deutsch" whatever the device language is.
                holder.binding.rootView.name = (
                    holder.item.locale
                        .getDisplayLanguage(Locale(holder.item.locale.language))
                )
                holder.binding.rootView
                    .setOnClickListener { onLanguageClicked(holder.item.locale) }

                holder.binding.rootView?.setChecked(holder.item.isSelected)
            }

            // This runs for both full and payload binds, so a selection change also re-localizes
            // the hint. A null selected locale falls back to the context's resources.
            val resources = when (val selectedLocale = holder.item.selectedLocale) {
                null -> holder.context.resources
                else -> provideLocalizedResource(selectedLocale)
            }
            holder.binding.rootView.hint = (
                resources.getString(holder.item.displayName)
            )
        }
    }
}
