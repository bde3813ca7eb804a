/*
 * Matches only LanguageAboutHeadItem instances, so the adapter sends them to the header delegate.
 * The payloads list and the position play no part.
 */
package com.velvinor.partner.language_about.delegate

import com.velvinor.partner.language_about.model.LanguageAboutHeadItem
import com.velvinor.partner.language_about.model.LanguageAboutItem

object LanguageHeadItemPredicate : Function3<LanguageAboutItem, List<LanguageAboutItem>, Int, Boolean> {
    override fun invoke(item: LanguageAboutItem, payloads: List<LanguageAboutItem>, position: Int): Boolean {
        return item is LanguageAboutHeadItem
    }
}
