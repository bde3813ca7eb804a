package com.velvinor.partner.domain

/** The order history filter. The order of the constants is the order the backend filter takes. */
enum class OrderStatus {
    EVERYTHING,
    PENDING_APPROVAL,
    PENDING,
    CANCELLED,
    REVIEW,
    SHIPPED
}
