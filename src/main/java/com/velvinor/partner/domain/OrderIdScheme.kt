package com.velvinor.partner.domain

/** A payment record and the Razorpay order that pays it. */
interface OrderIdScheme {
    val id: String
    val razorPayOrderId: String
    val razorPayKey: String
}
