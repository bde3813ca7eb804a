/*
 * Describes one language row for diffed lists. Rows are the same item when their locales match,
 * and only a flip of isSelected yields SELECTION_STATE_CHANGED.
 */
package com.velvinor.partner.boarding.model

import java.util.Locale

data class LanguageEntryItem(
    val locale: Locale,
    val displayName: Int,
    val isDefault: Boolean,
    val isSelected: Boolean,
    val selectedLocale: Locale?
) : LanguageItem {

    /**
     * Leaves out locale, since isSameItem already matches it, and displayName, so a changed name
     * alone counts as unchanged.
     */
    override fun isSameContent(otherItem: LanguageItem): Boolean =
        otherItem is LanguageEntryItem && otherItem.isDefault == isDefault
                && otherItem.isSelected == isSelected
                && otherItem.selectedLocale == selectedLocale

    override fun isSameItem(otherItem: LanguageItem): Boolean =
        otherItem is LanguageEntryItem && otherItem.locale == locale

    override fun generatePayloadFor(differentItem: LanguageItem): List<Payload>? =
        if (differentItem is LanguageEntryItem && !(differentItem.isSelected == isSelected)) listOf(Payload.SELECTION_STATE_CHANGED) else null

    enum class Payload {
        SELECTION_STATE_CHANGED
    }
}
