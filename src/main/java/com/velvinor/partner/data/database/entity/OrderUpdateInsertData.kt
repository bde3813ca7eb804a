/*
 * Carries one batch of product updates with their related SKU price updates.
 */
package com.velvinor.partner.data.database.entity

data class OrderUpdateInsertData(
    val orderProductUpdates: Set<OrderProductUpdateEntity>,
    val relatedProductSkuUpdates: Set<OrderSkuUpdateEntity>
)
