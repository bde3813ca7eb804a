/*
 * Credit total and amount used as floats, with the line's status: active, or pending an
 * application or an increase.
 */
package com.velvinor.partner.domain

/** The dealer's credit line. */
interface FinanceState {
    val infoId: Int
    val creditTotal: Float
    val creditUsed: Float
    val status: Status

    enum class Status {
        ACTIVE,
        PENDING_APPLY,
        PENDING_INCREASE
    }
}
