/*
 * Holds a dealer name with the order list to export for it.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.partner.domain.OrderDetails

data class OrderListExportData(
    val dealerName: String,
    val orderList: List<OrderDetails>
)
