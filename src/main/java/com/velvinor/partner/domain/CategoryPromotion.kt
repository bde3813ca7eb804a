/*
 * A promotion notification that points to a product category by id, with its text.
 */
package com.velvinor.partner.domain

interface CategoryPromotion : PromotionNotification {
    val text: String
    val categoryId: Int
}
