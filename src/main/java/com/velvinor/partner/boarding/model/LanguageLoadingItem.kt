/*
 * Models the loading row as a singleton. It matches itself in identity and content and never gives
 * a payload.
 */
package com.velvinor.partner.boarding.model

object LanguageLoadingItem : LanguageItem {
    override fun isSameContent(otherItem: LanguageItem): Boolean = otherItem is LanguageLoadingItem

    override fun isSameItem(otherItem: LanguageItem): Boolean = otherItem is LanguageLoadingItem

    override fun generatePayloadFor(differentItem: LanguageItem): List<Any>? = null
}
