/*
 * An order with its package lines and counts. Its Status has REJECTED, where OrderPackage.Status
 * has COMPLETE instead.
 */
package com.velvinor.partner.domain

interface OrderDetails {
    val packages: List<OrderPackage>
    val orderId: Int
    val packagesFulfilled: Int
    val quantity: Int
    val createdAt: String

    /** True when every ordered unit was rejected. */
    fun isDiscarded(): Boolean

    enum class Status {
        REVIEW,
        PENDING,
        APPROVAL_PENDING,
        SHIPPED,
        REJECTED
    }
}
