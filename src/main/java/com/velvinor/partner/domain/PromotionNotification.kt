package com.velvinor.partner.domain

/** A promotion sent to the dealer. */
interface PromotionNotification {
    val id: Int
    val title: String
    val subTitle: String
    val imagePath: String
    val type: Type

    enum class Type {
        PRODUCT,
        CATEGORY,
        FEEDBACK_QUESTION
    }
}
