/*
 * Sets the header's text from the item's title string resource each time the holder is bound.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutHeadBinding
import com.velvinor.partner.language_about.model.LanguageAboutHeadItem

class LanguageHeadItemPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<LanguageAboutHeadItem, LanguageAboutHeadBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so a partial update redraws the same title that a full bind would.
        holder.binding.rootView.setText(holder.item.titleRes)
    }
}
