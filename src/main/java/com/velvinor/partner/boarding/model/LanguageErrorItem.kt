/*
 * Models an error row. Any two error rows are the same item, they differ in content only by
 * failureType, and they never give a payload.
 */
package com.velvinor.partner.boarding.model

import com.velvinor.partner.domain.FailureType

data class LanguageErrorItem(
    val failureType: FailureType
) : LanguageItem {

    override fun isSameContent(otherItem: LanguageItem): Boolean =
        otherItem is LanguageErrorItem && otherItem.failureType == failureType

    override fun isSameItem(otherItem: LanguageItem): Boolean = otherItem is LanguageErrorItem

    override fun generatePayloadFor(differentItem: LanguageItem): List<Any>? = null
}
