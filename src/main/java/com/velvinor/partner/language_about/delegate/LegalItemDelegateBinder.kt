/*
 * Runs once for each legal card holder and registers a LegalItemPayloadBinder as its bind
 * callback, passing on the four click callbacks unchanged. The callbacks are fixed when this
 * binder is built, so every card it serves reports taps to the same handlers.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutLegalItemBinding
import com.velvinor.partner.language_about.model.LanguageAboutLegalItem

class LegalItemDelegateBinder(
    private val onPrivacyPolicyClicked: () -> Unit,
    private val onTermsAndConditionsClicked: () -> Unit,
    private val onBusinessPolicyClicked: () -> Unit,
    private val onLeaveReviewClicked: () -> Unit,
) : Function1<AdapterDelegateViewBindingViewHolder<LanguageAboutLegalItem, LanguageAboutLegalItemBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LanguageAboutLegalItem, LanguageAboutLegalItemBinding>) {
        // Named arguments keep the four lambdas of the same type from being swapped by position.
        holder.bind(LegalItemPayloadBinder(
            holder = holder,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            onTermsAndConditionsClicked = onTermsAndConditionsClicked,
            onBusinessPolicyClicked = onBusinessPolicyClicked,
            onLeaveReviewClicked = onLeaveReviewClicked,
        ))
    }
}
