/*
 * Row model for one selectable language, identified by its locale. Content compares only the
 * default and selected flags. For example, isSelected true against false yields a one-entry list
 * with SELECTION_STATE_CHANGED, while a change in isDefault alone gives null.
 */
package com.velvinor.partner.language_about.model

import java.util.Locale

data class LanguageEntryItem(
    val locale: Locale,
    val displayName: Int,
    val isDefault: Boolean,
    val isSelected: Boolean
) : LanguageAboutItem {
    override fun isSameContent(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageEntryItem &&
                otherItem.isDefault == isDefault &&
                otherItem.isSelected == isSelected
    }

    override fun isSameItem(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageEntryItem &&
                otherItem.locale == locale
    }

    override fun generatePayloadFor(differentItem: LanguageAboutItem): Collection<Any>? {
        return if (differentItem is LanguageEntryItem &&
            differentItem.isSelected != isSelected
        ) {
            listOf(Payload.SELECTION_STATE_CHANGED)
        } else {
            null
        }
    }

    enum class Payload {
        SELECTION_STATE_CHANGED
    }
}
