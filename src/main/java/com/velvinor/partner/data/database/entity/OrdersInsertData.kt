/*
 * Pairs a list of order-details rows with a list of their package rows.
 */
package com.velvinor.partner.data.database.entity

data class OrdersInsertData(
    val orderDetails: List<OrderDetailsEntity>,
    val orderPackages: List<OrderPackageEntity>
)
