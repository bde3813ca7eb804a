/*
 * A stateless singleton row. Because only one instance exists, it matches purely by type, and it
 * never produces a change payload.
 */
package com.velvinor.partner.language_about.model

object LanguageAboutLegalItem : LanguageAboutItem {

    override fun isSameContent(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutLegalItem
    }

    override fun isSameItem(otherItem: LanguageAboutItem): Boolean {
        return otherItem is LanguageAboutLegalItem
    }

    override fun generatePayloadFor(
        differentItem: LanguageAboutItem
    ): Collection<Any>? {
        return null
    }
}
