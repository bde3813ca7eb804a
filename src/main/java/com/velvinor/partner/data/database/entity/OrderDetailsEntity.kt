/*
 * Room row with the summary of one order, keyed by order id and without a domain interface of its
 * own; OrderDetailsWithPackagesData reads its quantity, rejected, fulfilled and createdAt fields.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * statusId is a raw integer, and createdAt is kept as text rather than a parsed time.
 */
@Entity(tableName = OrderDetailsTable.TABLE_NAME, primaryKeys = [OrderDetailsTable.COLUMN_ORDER_ID])
data class OrderDetailsEntity(
    @ColumnInfo(name = OrderDetailsTable.COLUMN_ORDER_ID)
    val orderId: Int,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_SHIPPING_ADDRESS)
    val shippingAddress: String,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_IS_APPROVED)
    val isApproved: Boolean,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_STATUS)
    val statusId: Int,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_QUANTITY)
    val quantity: Int,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_REJECTED)
    val rejected: Int,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_FULFILLED)
    val fulfilled: Int,
    @ColumnInfo(name = OrderDetailsTable.COLUMN_CREATED_AT)
    val createdAt: String
)
