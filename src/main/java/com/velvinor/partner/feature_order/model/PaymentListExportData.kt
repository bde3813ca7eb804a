/*
 * Pairs a dealer name with the payments to export under it.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.Payment

data class PaymentListExportData(
    val dealerName: String,
    val paymentList: List<Payment>
)
