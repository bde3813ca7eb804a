/*
 * Bundles a cart id with its available and requested item entities as a domain OrderSummary.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.OrderSummary

data class OrderSummaryInsertData(
    override val cartId: Int,
    override val availableItems: List<AvailableItemEntity>,
    override val requestItems: List<RequestItemEntity>
) : OrderSummary
