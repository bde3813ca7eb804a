/*
 * Entry carrying a failure type; all error entries share one row identity, and content changes
 * when the failure type differs.
 */
package com.velvinor.partner.promotion.model

import com.velvinor.partner.domain.FailureType

data class PromotionErrorItem(val failureType: FailureType) : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionErrorItem && this.failureType == otherItem.failureType
    }

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionErrorItem
}
