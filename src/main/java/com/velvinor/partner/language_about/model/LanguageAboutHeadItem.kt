/*
 * Holds a title string resource for a heading row. Two heading rows are the same item only when
 * their titles are equal, but any two heading rows count as the same content.
 */
package com.velvinor.partner.language_about.model

import androidx.annotation.StringRes

data class LanguageAboutHeadItem(
    @StringRes val titleRes: Int
) : LanguageAboutItem {

    override fun isSameContent(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutHeadItem
    }

    override fun isSameItem(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutHeadItem &&
                otherItem.titleRes == titleRes
    }

    override fun generatePayloadFor(
        differentItem: LanguageAboutItem
    ): Collection<Any>? {
        return null
    }
}
