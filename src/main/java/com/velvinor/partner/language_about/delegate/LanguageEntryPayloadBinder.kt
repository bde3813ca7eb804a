/*
 * Fills a language row from its bound item and reports row taps as the item's Locale. The payloads
 * list the adapter passes decides how much is redrawn. An empty list means a full bind. If the
 * first payload is a collection holding SELECTION_STATE_CHANGED, only the selection state is
 * refreshed.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding
import java.util.Locale

class LanguageEntryPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<LanguageEntryItem, LanguageItemViewBinding>,
    private val onLanguageClicked: (Locale) -> Unit
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        // A non-empty payload list that fails the second check leaves the row as it is.
        when {
            payloads.isEmpty() -> {
                holder.binding.rootView.apply {
                    setChecked(holder.item.isSelected)
                    // Shows the language name in that language itself, so a German locale gives
                    // "Deutsch" whatever the device locale is.
                    name = holder.item.locale.getDisplayLanguage(Locale(holder.item.locale.language))
                    hint = holder.context.getString(holder.item.displayName)
                    setOnClickListener { onLanguageClicked(holder.item.locale) }
                    // This must come after setOnClickListener, which makes the view clickable
                    // again. The selected row then ignores taps.
                    isClickable = !holder.item.isSelected
                }
            }
            // Only the selection state changed: refresh checked and clickable state
            payloads[0].let { it is Collection<*> && it.contains(LanguageEntryItem.Payload.SELECTION_STATE_CHANGED) } -> {
                holder.binding.rootView.apply {
                    setChecked(holder.item.isSelected)
                    isClickable = !holder.item.isSelected
                }
            }
        }
    }
}
