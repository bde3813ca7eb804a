/*
 * Claims a list entry for the language row when the item is a LanguageEntryItem. The list and
 * position arguments are ignored.
 */
package com.velvinor.partner.boarding.delegate

import com.velvinor.partner.boarding.model.LanguageEntryItem
import com.velvinor.partner.boarding.model.LanguageItem

object LanguageEntryMatcher : (LanguageItem, List<LanguageItem>, Int) -> Boolean {
    override fun invoke(item: LanguageItem, items: List<LanguageItem>, position: Int) =
        item is LanguageEntryItem
}
