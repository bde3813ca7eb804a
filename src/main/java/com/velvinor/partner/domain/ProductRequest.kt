/*
 * Carries the product's name, image, SKU and class, the threshold and accepted quantity, a read
 * receipt and when the status last changed. Status is one of seven states: NEW, PENDING, REVIEW,
 * CONFIRM, rejection by admin or by user, or EXPIRED.
 */
package com.velvinor.partner.domain

/** The dealer's request for a product that was not available. */
interface ProductRequest {
    val requestId: Int
    val status: Status
    val threshold: Int
    val productId: Int
    val productName: String
    val productImage: String
    val productSKU: String
    val acceptedQuantity: Int
    val readReceipt: Boolean
    val statusUpdationTime: String
    val productClass: String

    enum class Status {
        NEW,
        PENDING,
        REVIEW,
        CONFIRM,
        REJECTED_BY_ADMIN,
        REJECTED_BY_USER,
        EXPIRED
    }
}
