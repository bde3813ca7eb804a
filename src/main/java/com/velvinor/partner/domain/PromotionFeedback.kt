package com.velvinor.partner.domain

/** A promotion that asks a yes/no question, with the dealer's answer once given. */
interface PromotionFeedback : PromotionNotification {
    val question: String
    val isReactionPositive: Boolean?
}
