/*
 * Lets the adapter pick the language-entry delegate for an item. It matches only LanguageEntryItem
 * instances and does not use the list or the position arguments.
 */
package com.velvinor.partner.language_about.delegate

import com.velvinor.partner.language_about.model.LanguageAboutItem
import com.velvinor.partner.language_about.model.LanguageEntryItem

object LanguageEntryPredicate : Function3<LanguageAboutItem, List<LanguageAboutItem>, Int, Boolean> {
    override fun invoke(item: LanguageAboutItem, payloads: List<LanguageAboutItem>, position: Int): Boolean {
        return item is LanguageEntryItem
    }
}
