/*
 * RecyclerView adapter for the language picker that routes each LanguageItem to one of four
 * delegates: a header, a loading row, a selectable language row and an error row. Header and
 * language rows get localized Resources through provideLocalizedResource, language taps report a
 * Locale and the error row reports a FailureType.
 */
package com.velvinor.partner.boarding.adapter

import android.content.res.Resources
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.boarding.delegate.LanguageItemDelegateFactory
import com.velvinor.partner.boarding.model.LanguageItem
import com.velvinor.partner.domain.FailureType
import java.util.Locale

class LanguageItemsAdapter(
    onLanguageClicked: (locale: Locale) -> Unit,
    provideLocalizedResource: (locale: Locale) -> Resources,
    onErrorButtonClicked: (type: FailureType) -> Unit
) : AbsDelegationAdapter<List<LanguageItem>>() {

    /**
     * Backing list that LanguageItemsObserver clears and refills in place.
     */
    val itemList = mutableListOf<LanguageItem>()

    init {
        // Aliasing items to itemList lets the base adapter and the delegates read the same list
        // the observer mutates; assigning a new list to items would break that link with
        // getItemCount.
        items = itemList

        delegatesManager.addDelegate(
            LanguageItemDelegateFactory.createLanguageHeadItemDelegate(provideLocalizedResource)
        )

        delegatesManager.addDelegate(
            LanguageItemDelegateFactory.createLanguageLoadingItemDelegate()
        )

        delegatesManager.addDelegate(
            LanguageItemDelegateFactory.createLanguageItemDelegate(provideLocalizedResource, onLanguageClicked)
        )

        delegatesManager.addDelegate(
            LanguageItemDelegateFactory.createLanguageErrorItemDelegate(onErrorButtonClicked)
        )
    }

    /**
     * The count comes from itemList, which matches items only while both refer to the same list.
     */
    override fun getItemCount(): Int = itemList.size
}
