/*
 * Stores one package line of an order as a Room row and exposes it through the domain OrderPackage
 * interface. Each row hangs off an order-details row and goes away with it. The stored status
 * integer becomes a domain status on each read, and the discard check is worked out from the
 * stored counts.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.velvinor.partner.data.repositories.mapper.state_mapping.OrderPackageStatusMapping
import com.velvinor.partner.domain.OrderPackage

/**
 * The key pairs id with order_details_id, so one package id can appear once per order. Deleting
 * the parent OrderDetailsEntity row removes its packages by cascade.
 */
@Entity(
    tableName = "order_package",
    primaryKeys = ["id", "order_details_id"],
    foreignKeys = [
        ForeignKey(
            entity = OrderDetailsEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("order_details_id")
        )
    ]
)
data class OrderPackageEntity(
    @ColumnInfo(name = "id") override val id: Int,
    @ColumnInfo(name = "order_details_id") override val orderId: Int,
    @ColumnInfo(name = "quantity_ordered") override val quantityOrdered: Int,
    @ColumnInfo(name = "accepted_count") override val acceptedCount: Int,
    @ColumnInfo(name = "rejected_count") override val rejectedCount: Int,
    @ColumnInfo(name = "challan_count") override val challanCount: Int,
    @ColumnInfo(name = "shipped_count") override val shippedCount: Int,
    @ColumnInfo(name = "product_image_path") override val productImage: String?,
    @ColumnInfo(name = "product_name") override val productName: String,
    @ColumnInfo(name = "company_name") override val companyName: String,
    @ColumnInfo(name = "unit") override val unit: String,
    @ColumnInfo(name = "package_quantity") override val packageQuantity: Int,
    @ColumnInfo(name = "package_unit") override val packageUnit: Int,
    @ColumnInfo(name = "package_unit_number") override val packageUnitNumber: Int,
    @ColumnInfo(name = "package_price") override val packagePrice: Float,
    @ColumnInfo(name = "price_at_order") override val priceAtOrder: Float,
    @ColumnInfo(name = "status_id") val statusId: Int,
    @ColumnInfo(name = "state") val skuState: Int,
    @ColumnInfo(name = "tax") override val tax: Double,
    @ColumnInfo(name = "sub_total") override val subTotal: Double,
    @ColumnInfo(name = "discount") override val discount: Double,
    @ColumnInfo(name = "loyalty_discount") override val loyaltyDiscountValue: Double,
    @ColumnInfo(name = "pending_review") override val pendingReview: Boolean
) : OrderPackage {

    // True only when every ordered unit was rejected: 5 ordered and 5 rejected gives true, while 5
    // ordered and 4 rejected gives false. Accepted, challan and shipped counts play no part.
    override fun isDiscarded(): Boolean {
        return quantityOrdered == rejectedCount
    }

    // Mapped again from statusId on every access, so the row keeps no domain status of its own.
    override val status: OrderPackage.Status
        get() = OrderPackageStatusMapping.getDomainFromDatabase(statusId)

}
