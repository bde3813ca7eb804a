/*
 * Claims a list entry for the loading row when the item is a LanguageLoadingItem. The list and
 * position arguments are ignored.
 */
package com.velvinor.partner.boarding.delegate

import com.velvinor.partner.boarding.model.LanguageItem
import com.velvinor.partner.boarding.model.LanguageLoadingItem

object LoadingItemMatcher : (LanguageItem, List<LanguageItem>, Int) -> Boolean {
    override fun invoke(item: LanguageItem, items: List<LanguageItem>, position: Int) =
        item is LanguageLoadingItem
}
