package com.velvinor.partner.domain

/** Whose account statement is asked for; key is the backend's type parameter. */
enum class StatementType(val key: String) {
    CUSTOMER("customer"),
    VENDOR("vendor")
}
