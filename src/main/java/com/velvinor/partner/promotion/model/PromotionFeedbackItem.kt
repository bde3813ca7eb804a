/*
 * Feedback entry holding a promotion id and a nullable reaction; all such entries are one row.
 */
package com.velvinor.partner.promotion.model

data class PromotionFeedbackItem(val promoId: Int, val hasPositiveReaction: Boolean?) : PromotionDetailsItem {

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionFeedbackItem
    }

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        if (otherItem !is PromotionFeedbackItem) {
            return false
        }

        // Null, true and false reactions are three distinct contents, so recording an answer
        // rebinds.
        return promoId == otherItem.promoId &&
                hasPositiveReaction == otherItem.hasPositiveReaction
    }
}
