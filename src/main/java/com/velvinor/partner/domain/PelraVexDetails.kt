package com.velvinor.partner.domain

/** What the PelraVex credit SDK needs to start a payment. */
interface PelraVexDetails {
    val customerId: String
    val apiKey: String
    val userToken: String
    val transactionId: String?
    val amount: Float?
}
