package com.velvinor.partner.domain

/** How the dealer pays; the name is sent to the backend with the payment status. */
enum class PaymentMethod {
    ONLINE,
    BANK_DEPOSIT,
    PAY_ON_DELIVERY,
    VELVINOR_CREDIT,
    INSTANT_CREDIT,
    RAZORPAY,
    OTHERS
}
