/*
 * Row model for the save button, carrying the locale the screen started with and the currently
 * chosen one. Any two save buttons are the same item. Content differs when either locale changes,
 * but only a change in the chosen locale yields a payload.
 */
package com.velvinor.partner.language_about.model

import java.util.Locale

data class LanguageAboutSaveButtonItem(
    val initialLocale: Locale,
    val locale: Locale,
) : LanguageAboutItem {

    /**
     * Both initialLocale and the chosen locale count, so a change of either counts as new content.
     */
    override fun isSameContent(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutSaveButtonItem &&
                otherItem.locale == locale &&
                otherItem.initialLocale == initialLocale
    }

    override fun isSameItem(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutSaveButtonItem
    }

    override fun generatePayloadFor(
        differentItem: LanguageAboutItem
    ): Collection<Any>? {
        // A difference in initialLocale alone returns null here.
        return if (differentItem is LanguageAboutSaveButtonItem &&
            differentItem.locale != locale
        ) {
            listOf(Payload.LOCALE_CHANGE)
        } else {
            null
        }
    }

    enum class Payload {
        LOCALE_CHANGE
    }
}
