package com.velvinor.partner.domain

/** The state of a cart line; value is the key the backend uses. */
enum class CartStatus(val value: String) {
    NEW("NEW"),
    ABANDONED("ABANDONED"),
    PROCESSED("PROCESSED")
}
