/*
 * Row showing that the promotion could not be shown, carrying its failure type. Any two such rows
 * count as the same item. So a changed failure type surfaces only as a content change. equals and
 * hashCode depend on failureType alone.
 */
package com.velvinor.partner.promotion.model

import com.velvinor.partner.domain.FailureType

class PromotionUnavailableItem(val failureType: FailureType) : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionUnavailableItem
                && otherItem.failureType == failureType
    }

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionUnavailableItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionUnavailableItem) return false

        if (failureType != other.failureType) return false

        return true
    }

    override fun hashCode(): Int {
        return failureType.hashCode()
    }

    override fun toString(): String {
        return "PromotionUnavailableItem(failureType=$failureType)"
    }

}
