/*
 * Stores a payment row with its status kept as a raw integer, and presents the row as a domain
 * Payment.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.PaymentStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.Payment

data class PaymentEntity(
        override val paymentId: Int,
        override val orderId: Int?,
        override val date: String,
        override val paymentAmount: Double,
        override val paymentType: String,
        override val txnId: String,
        override val vpa: String,
        val statusId: Int,
        val bankName: String
) : Payment {
    /**
     * Not stored: each read looks up statusId in PaymentStatusMapping, so copy(statusId = …)
     * yields a different status.
     */
    override val paymentStatus: Payment.Status
        get() = PaymentStatusMapping.values.getDomainFromDatabase(statusId)
}
