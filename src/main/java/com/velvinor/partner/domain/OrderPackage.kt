/*
 * One ordered package with its counts, prices, tax and discounts, and a Status whose constants
 * differ from OrderDetails.Status.
 */
package com.velvinor.partner.domain

/** One package line of an order. */
interface OrderPackage {
    val id: Int
    val orderId: Int
    val quantityOrdered: Int
    /**
     * Per its isDiscarded doc, a package counts as discarded once rejectedCount covers every unit
     * of quantityOrdered. OrderRepository.discardPackageOfOrder takes a package and emits the
     * whole updated order.
     */
    val acceptedCount: Int
    val rejectedCount: Int
    val challanCount: Int
    val shippedCount: Int
    val productImage: String?
    val productName: String
    val companyName: String
    val unit: String
    val packageQuantity: Int
    val packageUnit: Int
    val packageUnitNumber: Int
    val packagePrice: Float
    val priceAtOrder: Float
    val tax: Double
    val subTotal: Double
    val discount: Double
    val loyaltyDiscountValue: Double
    val pendingReview: Boolean
    val status: Status

    /** True when every ordered unit was rejected. */
    fun isDiscarded(): Boolean

    enum class Status {
        REVIEW,
        PENDING,
        APPROVAL_PENDING,
        COMPLETE
    }
}
