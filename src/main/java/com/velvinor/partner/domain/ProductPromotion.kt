/*
 * A promotion notification that points at one product and carries text.
 */
package com.velvinor.partner.domain

interface ProductPromotion : PromotionNotification {
    val text: String
    val productId: Int
}
