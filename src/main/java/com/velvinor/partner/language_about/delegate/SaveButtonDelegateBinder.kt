/*
 * Runs once for each save button holder and registers a SaveButtonPayloadBinder as its bind
 * callback. It hands that binder the callback that receives the chosen Locale when the button is
 * tapped.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutSaveButtonBinding
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import java.util.Locale

class SaveButtonDelegateBinder(
    private val onSaveLanguageClicked: (Locale) -> Unit,
) : Function1<AdapterDelegateViewBindingViewHolder<LanguageAboutSaveButtonItem, LanguageAboutSaveButtonBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LanguageAboutSaveButtonItem, LanguageAboutSaveButtonBinding>) {
        holder.bind(SaveButtonPayloadBinder(holder = holder, onSaveLanguageClicked = onSaveLanguageClicked))
    }
}
