/*
 * Room row for one inventory product variant, exposed directly as InventoryProductVariantMinimal;
 * syncedAt lives only on the entity, so domain callers never see when the row was last synced.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal

/**
 * Keyed by variant id alone, so productId may repeat across rows when several variants share one
 * product.
 */
@Entity(
    tableName = InventoryProductVariantTable.TABLE_NAME,
    primaryKeys = [InventoryProductVariantTable.COLUMN_VARIANT_ID],
)
data class InventoryProductVariantEntity(
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_VARIANT_ID)
    override val variantId: String,
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_PRODUCT_ID)
    override val productId: String,
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_PRICE)
    override val price: Double,
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_IN_STOCK)
    override val inStock: Boolean,
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_RETAILER_PRODUCT_VARIANT_ID)
    override val retailerProductVariantId: String?,
    @ColumnInfo(name = InventoryProductVariantTable.COLUMN_SYNCED_AT)
    val syncedAt: Long,
) : InventoryProductVariantMinimal
