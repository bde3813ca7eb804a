package com.velvinor.partner.domain

/** What an order that was just placed costs and what is still to pay. */
interface BookedOrderDetails {
    val orderId: Int
    val orderValue: Float
    val paid: Float
    val paymentMethod: String
    val toPay: Float
    val youSaved: Float
    val isThereAnyRequest: Boolean
}
