/*
 * Holds the outcome of an online payment as one of four statuses.
 */
package com.velvinor.partner.payment

data class OnlinePaymentResult(
    val status: Status
) {
    enum class Status {
        SUCCESS, CANCELED, NETWORK_ERROR, FAILED
    }
}
