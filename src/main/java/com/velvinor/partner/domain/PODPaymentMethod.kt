package com.velvinor.partner.domain

/** Whether pay on delivery is offered for an order. */
interface PODPaymentMethod {
    val isUsable: Boolean
    val isVisible: Boolean
}
