/*
 * Inflates the legal card layout and builds its binding by hand, looking up its four text views by
 * ID. Every lookup must succeed. A missing view aborts with an error that names the resource, so a
 * layout change that drops or renames an ID fails at inflation, not later on a tap.
 */
package com.velvinor.partner.language_about.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.language_about.databinding.LanguageAboutLegalItemBinding

object LegalItemBindingCreator : Function2<LayoutInflater, ViewGroup, LanguageAboutLegalItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LanguageAboutLegalItemBinding {
        val view = layoutInflater.inflate(R.layout.language_about_legal_item, parent, false)
        // Returns Nothing, so it can stand on the right of ?: and keep each val below non-null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val businessPolicy = view.findViewById<AppCompatTextView>(R.id.business_policy)
            ?: missingView(R.id.business_policy)
        val leaveReview = view.findViewById<AppCompatTextView>(R.id.leave_review)
            ?: missingView(R.id.leave_review)
        val privacyPolicy = view.findViewById<AppCompatTextView>(R.id.privacy_policy)
            ?: missingView(R.id.privacy_policy)
        val termsAndConditions = view.findViewById<AppCompatTextView>(R.id.terms_and_conditions)
            ?: missingView(R.id.terms_and_conditions)
        // The root must be a MaterialCardView, or this cast throws ClassCastException.
        val binding = LanguageAboutLegalItemBinding(view as MaterialCardView, businessPolicy, leaveReview, privacyPolicy,
            termsAndConditions)
        return binding
    }
}
