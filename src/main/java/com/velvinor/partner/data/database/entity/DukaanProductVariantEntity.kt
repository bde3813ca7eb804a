/*
 * Stores product variants in Room, one row per variantId, and each row serves directly as the
 * domain DukaanProductVariant.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory
import com.velvinor.partner.domain.dukaan.DukaanProductVariant

/**
 * The productId index exists because many variants can share a product and are looked up by it.
 */
@Entity(
    tableName = "dukaan_product_variant",
    indices = [
        Index("productId")
    ]
)
/**
 * localizedNameIso and syncedAt are stored but are not part of the DukaanProductVariant contract.
 */
data class DukaanProductVariantEntity(
    @PrimaryKey
    override val variantId: String,
    override val productId: String,
    override val name: String,
    override val localizedName: String?,
    val localizedNameIso: String,
    override val category: DukaanProductCategory,
    override val subCategory: DukaanProductSubCategory?,
    override val imageUrl: String?,
    override val imageThumbnailUrl: String?,
    override val companyName: String,
    override val quantity: String,
    val syncedAt: Long
) : DukaanProductVariant
