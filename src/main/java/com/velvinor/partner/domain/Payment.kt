/*
 * A payment with its amount, type, transaction id, VPA, date and one of five statuses; orderId may
 * be null.
 */
package com.velvinor.partner.domain

interface Payment {
    val paymentId: Int
    val orderId: Int?
    val date: String
    val paymentAmount: Double
    val paymentType: String
    val txnId: String
    val vpa: String
    val paymentStatus: Status

    enum class Status {
        INITIATED,
        REJECTED,
        CONFIRMED,
        REFUNDED,
        SENT
    }
}
