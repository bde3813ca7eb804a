/*
 * Defines the Room row for one package in a challan, which also serves directly as the domain
 * ChallanPackage, so callers get stored rows without conversion.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import com.velvinor.partner.domain.ChallanPackage

/**
 * The composite key makes a package id unique only within its challan, so the same id under two
 * challans is two rows. Deleting a challan cascades to its packages.
 */
@Entity(
    tableName = "challans_packages",
    primaryKeys = ["challanId", "id"],
    foreignKeys = [
        ForeignKey(
            entity = ChallanEntity::class,
            parentColumns = ["id"],
            childColumns = ["challanId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = []
)
data class ChallanPackageEntity(
    override val id: Int,
    override val image: String,
    val challanId: Int,
    override val company: String,
    override val sku: String,
    override val totalPrice: Double,
    override val isShipped: Boolean,
) : ChallanPackage
