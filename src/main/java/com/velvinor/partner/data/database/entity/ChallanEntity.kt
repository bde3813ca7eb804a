/*
 * Defines the Room row for a challan; each challan points to one order-details row through
 * orderId.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * With cascading updates and deletes, deleting an order removes its challans, and changing an
 * order's id rewrites their orderId.
 */
@Entity(
    tableName = "challans",
    foreignKeys = [
        ForeignKey(
            entity = OrderDetailsEntity::class,
            parentColumns = ["id"],
            childColumns = ["orderId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = []
)
data class ChallanEntity(
    @PrimaryKey
    val id: Int,
    val orderId: Int,
    val isShipped: Boolean,
    val notes: String?,
    val images: List<String>?,
    val date: String,
    val totalShipmentPrice: Double
)
