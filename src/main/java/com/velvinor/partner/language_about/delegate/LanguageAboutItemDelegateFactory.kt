/*
 * Each create method hands adapterDelegateViewBinding a binding creator, a matcher, an inflater
 * provider and a binder. The matcher decides which LanguageAboutItem subtype a delegate takes. The
 * binder runs once for each created holder and wires that row's clicks. Callers pass plain
 * lambdas, and in this factory only the binders keep them.
 */
package com.velvinor.partner.language_about.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.language_about.databinding.LanguageAboutHeadBinding
import com.velvinor.partner.language_about.databinding.LanguageAboutLegalItemBinding
import com.velvinor.partner.language_about.databinding.LanguageAboutSaveButtonBinding
import com.velvinor.partner.language_about.model.LanguageAboutHeadItem
import com.velvinor.partner.language_about.model.LanguageAboutItem
import com.velvinor.partner.language_about.model.LanguageAboutLegalItem
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding
import java.util.Locale

/** Assembles the settings list's row delegates from their binding creators, predicates and binders. */
object LanguageAboutItemDelegateFactory {

    /**
     * The head row has no callbacks, so its binder is passed as it is and the same one serves
     * every delegate this method returns.
     */
    fun createLanguageHeadItemDelegate(): AdapterDelegate<List<LanguageAboutItem>> =
        adapterDelegateViewBinding<LanguageAboutHeadItem, LanguageAboutItem, LanguageAboutHeadBinding>(
            LanguageHeadItemBindingCreator,
            LanguageHeadItemPredicate,
            LanguageHeadItemInflaterProvider,
            LanguageHeadItemDelegateBinder
        )

    /**
     * Each call builds a new binder around onLanguageClicked, so delegates from separate calls
     * keep separate callbacks.
     */
    fun createLanguageItemDelegate(onLanguageClicked: (Locale) -> Unit): AdapterDelegate<List<LanguageAboutItem>> =
        adapterDelegateViewBinding<LanguageEntryItem, LanguageAboutItem, LanguageItemViewBinding>(
            LanguageItemBindingCreator,
            LanguageEntryPredicate,
            LanguageItemInflaterProvider,
            LanguageEntryDelegateBinder(onLanguageClicked)
        )

    /**
     * The save callback also receives a Locale, and the binder decides which one it passes when
     * the button is tapped.
     */
    fun createSaveButtonItemDelegate(onSaveLanguageClicked: (Locale) -> Unit): AdapterDelegate<List<LanguageAboutItem>> =
        adapterDelegateViewBinding<LanguageAboutSaveButtonItem, LanguageAboutItem, LanguageAboutSaveButtonBinding>(
            SaveButtonBindingCreator,
            SaveButtonPredicate,
            SaveButtonInflaterProvider,
            SaveButtonDelegateBinder(onSaveLanguageClicked)
        )

    /**
     * The four legal callbacks reach the binder by position, so their order must match
     * LegalItemDelegateBinder's parameters. All four are () -> Unit, so a swapped pair would still
     * compile.
     */
    fun createLegalItemDelegate(
        onPrivacyPolicyClicked: () -> Unit,
        onTermsAndConditionsClicked: () -> Unit,
        onBusinessPolicyClicked: () -> Unit,
        onLeaveReviewClicked: () -> Unit
    ): AdapterDelegate<List<LanguageAboutItem>> =
        adapterDelegateViewBinding<LanguageAboutLegalItem, LanguageAboutItem, LanguageAboutLegalItemBinding>(
            LegalItemBindingCreator,
            LegalItemPredicate,
            LegalItemInflaterProvider,
            LegalItemDelegateBinder(
                onPrivacyPolicyClicked,
                onTermsAndConditionsClicked,
                onBusinessPolicyClicked,
                onLeaveReviewClicked
            )
        )
}
