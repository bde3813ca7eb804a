package com.velvinor.partner.language_about.model

import java.util.Locale

data class LanguageAboutSaveButtonItem(
    val initialLocale: Locale,
    val locale: Locale,
) : LanguageAboutItem {

    /**
     * initialLocale is left out, so only a change of the chosen locale counts as new content.
     */
    override fun isSameContent(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutSaveButtonItem &&
                otherItem.locale == locale
    }

    override fun isSameItem(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutSaveButtonItem
    }

    override fun generatePayloadFor(
        differentItem: LanguageAboutItem
    ): Collection<Any>? {
        // Gives a partial-update payload only when the chosen locale differs, e.g. en to de.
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
