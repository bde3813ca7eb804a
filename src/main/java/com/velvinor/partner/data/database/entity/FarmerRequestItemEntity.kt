/*
 * Stores the line items of a farmer request, each tied to its parent request.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.FarmerRequest

/**
 * Deleting a farmerRequest row also removes its items through the cascade, and the requestId index
 * keeps that lookup and per-request queries from scanning the table.
 */
@Entity(
    tableName = "farmerRequestItem",
    foreignKeys = [
        ForeignKey(
            entity = FarmerRequestEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = ["id"],
            childColumns = ["requestId"]
        ),
    ],
    indices = [
        Index(value = ["requestId"])
    ]
)
data class FarmerRequestItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    override val productId: String,
    val requestId: String,
    val isStockConfirmed: Boolean,
    override val productName: String,
    val quantity: Int
) : FarmerRequest.Item
