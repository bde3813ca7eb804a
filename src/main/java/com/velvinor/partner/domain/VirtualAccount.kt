package com.velvinor.partner.domain

/** The bank account the dealer pays into. */
interface VirtualAccount {
    val receiver: List<Receiver>

    interface Receiver {
        val receiverName: String?
        val ifsc: String?
        val accountNumber: String?
        val address: String?
    }
}
