package com.velvinor.partner.domain

/** When a product leaves the depot. */
enum class ProductDispatchLabel {
    IMMEDIATELY,
    WITHIN_DAYS,
    AVAILABLE_ON_REQUEST
}
