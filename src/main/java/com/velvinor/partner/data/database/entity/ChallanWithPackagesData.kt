/*
 * Wraps a challan row with its package rows for Room to load in one query. It serves as the domain
 * Challan by forwarding each scalar field to the embedded entity.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.velvinor.partner.domain.Challan

/**
 * Room fills packages with every challans_packages row whose challanId equals the embedded
 * challan's id; a challan with no packages gets an empty list.
 */
data class ChallanWithPackagesData(
    @Embedded
    val challanEntity: ChallanEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "challanId",
        entity = ChallanPackageEntity::class
    )
    override val packages: List<ChallanPackageEntity>,
) : Challan {
    /**
     * Getter-only properties have no backing field, so Room does not map them as columns.
     */
    override val date: String
        get() = challanEntity.date

    override val id: Int
        get() = challanEntity.id

    override val images: List<String>?
        get() = challanEntity.images

    override val notes: String?
        get() = challanEntity.notes

    override val totalShipmentPrice: Double
        get() = challanEntity.totalShipmentPrice

    override val isShipped: Boolean
        get() = challanEntity.isShipped
}
