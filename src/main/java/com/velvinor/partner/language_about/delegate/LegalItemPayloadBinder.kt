/*
 * Connects the four links on the legal card to their callbacks on each bind. No text and no item
 * data is read.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.databinding.LanguageAboutLegalItemBinding
import com.velvinor.partner.language_about.model.LanguageAboutLegalItem

class LegalItemPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<LanguageAboutLegalItem, LanguageAboutLegalItemBinding>,
    private val onPrivacyPolicyClicked: () -> Unit,
    private val onTermsAndConditionsClicked: () -> Unit,
    private val onBusinessPolicyClicked: () -> Unit,
    private val onLeaveReviewClicked: () -> Unit,
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so every bind, full or partial, replaces all four listeners with
        // new lambdas that call the same callbacks.
        holder.binding.apply {
            privacyPolicy.setOnClickListener { onPrivacyPolicyClicked() }
            termsAndConditions.setOnClickListener { onTermsAndConditionsClicked() }
            businessPolicy.setOnClickListener { onBusinessPolicyClicked() }
            leaveReview.setOnClickListener { onLeaveReviewClicked() }
        }
    }
}
