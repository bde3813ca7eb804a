/*
 * Room result type that joins one order row with its package rows and exposes the pair as
 * OrderDetails.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.velvinor.partner.domain.OrderDetails

/**
 * Room fills packages with every package row whose order id matches this order's id; an order with
 * none gets an empty list.
 */
data class OrderDetailsWithPackagesData (
    @Embedded
    val orderDetailsEntity: OrderDetailsEntity,
    @Relation(
        parentColumn = OrderDetailsTable.COLUMN_ORDER_ID,
        entityColumn = OrderPackageTable.COLUMN_ORDER_ID
    )
    override val packages: List<OrderPackageEntity>,
): OrderDetails {
    override val orderId: Int
        get() = orderDetailsEntity.orderId
    override val packagesFulfilled: Int
        get() = orderDetailsEntity.fulfilled
    override val quantity: Int
        get() = orderDetailsEntity.quantity
    /**
     * Discarded when rejected equals quantity, e.g. 3 and 3; an order with 0 and 0 also counts.
     */
    override fun isDiscarded() = orderDetailsEntity.quantity == orderDetailsEntity.rejected
    override val createdAt: String
        get() = orderDetailsEntity.createdAt

}
