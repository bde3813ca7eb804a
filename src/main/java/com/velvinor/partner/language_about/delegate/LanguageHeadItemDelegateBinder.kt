/*
 * Runs once for each header view holder and registers a LanguageHeadItemPayloadBinder as its bind
 * callback. That binder then sets the title on every bind, partial ones included.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutHeadBinding
import com.velvinor.partner.language_about.model.LanguageAboutHeadItem

object LanguageHeadItemDelegateBinder : Function1<AdapterDelegateViewBindingViewHolder<LanguageAboutHeadItem, LanguageAboutHeadBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LanguageAboutHeadItem, LanguageAboutHeadBinding>) {
        holder.bind(LanguageHeadItemPayloadBinder(holder))
    }
}
