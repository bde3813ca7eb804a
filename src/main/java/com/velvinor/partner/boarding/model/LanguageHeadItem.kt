/*
 * Models the header row that holds a nullable locale. All headers count as one item, and any
 * locale change, including to or from null, yields LOCALE_CHANGE.
 */
package com.velvinor.partner.boarding.model

import java.util.Locale

data class LanguageHeadItem(
    val locale: Locale?
) : LanguageItem {

    override fun isSameContent(otherItem: LanguageItem): Boolean =
        otherItem is LanguageHeadItem && otherItem.locale == locale

    override fun isSameItem(otherItem: LanguageItem): Boolean =
        otherItem is LanguageHeadItem

    override fun generatePayloadFor(differentItem: LanguageItem): List<Payload>? =
        if (differentItem is LanguageHeadItem && differentItem.locale != locale) listOf(Payload.LOCALE_CHANGE) else null

    enum class Payload {
        LOCALE_CHANGE
    }
}
