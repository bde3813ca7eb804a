package com.velvinor.partner.payment.model

/** What the amount screen shows: the dealer's balance and, with an order, the order's value. */
data class OrderAmount(
    val orderId: String?,
    val closingBalance: Float,
    val orderValue: Float
) {
    /** The balance still to pay before this order. */
    val payableAmount: Float
        get() = closingBalance
}
