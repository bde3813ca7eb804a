/*
 * A status filter for orders, with an optional limit and offset.
 */
package com.velvinor.partner.domain

data class OrderStatusFilter(
    val status: OrderStatus,
    val limit: Int? = null,
    val offset: Int? = null
) : OrderFilterOptions
