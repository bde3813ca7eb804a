/*
 * Shows a list of mixed language and about-screen items, handing each item type to a delegate
 * built by the factory. The constructor callbacks go into those delegates, so row clicks reach the
 * caller. The rows come from itemList, which code elsewhere fills and changes.
 */
package com.velvinor.partner.language_about.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.language_about.delegate.LanguageAboutItemDelegateFactory
import com.velvinor.partner.language_about.model.LanguageAboutItem
import java.util.Locale

class LanguageAboutItemsAdapter(

    onLanguageClicked: (Locale) -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onTermsAndConditionsClicked: () -> Unit,
    onBusinessPolicyClicked: () -> Unit,
    onLeaveReviewClicked: () -> Unit,
    onSaveLanguageClicked: (Locale) -> Unit

) : AbsDelegationAdapter<List<LanguageAboutItem>>() {

    @JvmField
    internal val itemList = mutableListOf<LanguageAboutItem>()

    /**
     * Counts itemList directly. It gives the same result as items, because init makes both refer
     * to one list.
     */
    override fun getItemCount() = itemList.size

    init {
        // Points the base adapter at itemList itself, not a copy. Changes to itemList therefore
        // appear once the usual notify call is made, without reassigning items.
        items = itemList

        delegatesManager.addDelegate(LanguageAboutItemDelegateFactory.createLanguageHeadItemDelegate())

        delegatesManager.addDelegate(LanguageAboutItemDelegateFactory.createLanguageItemDelegate(onLanguageClicked))

        delegatesManager.addDelegate(LanguageAboutItemDelegateFactory.createSaveButtonItemDelegate(onSaveLanguageClicked))

        delegatesManager.addDelegate(LanguageAboutItemDelegateFactory.createLegalItemDelegate(
            onPrivacyPolicyClicked,
            onTermsAndConditionsClicked,
            onBusinessPolicyClicked,
            onLeaveReviewClicked
        ))
    }
}
