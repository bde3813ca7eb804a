/*
 * Keeps three locally synced catalog tables: product variants, companies and inventory variants.
 * It offers bulk replace-and-prune writes plus a single-row upsert. Each prune method first
 * deletes rows whose synced_at is older than the sync start time, then inserts the fresh batch in
 * one transaction. Callers therefore stamp new rows with a synced_at at or after that start time.
 * Reads are one-shot suspend queries rather than Flows.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity
import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity
import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity

/**
 * DAO for Dukaan inventory catalog and variant data.
 */
@Dao
abstract class DukaanInventoryDao {

    // region Product Variants

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductVariants(variants: List<DukaanProductVariantEntity>)

    /**
     * Ordered by family name and then variant name, so callers get grouped, alphabetical rows for
     * one retailer.
     */
    @Query("""
        SELECT * FROM dukaan_product_variants
        WHERE retailer_id = :retailerId
        ORDER BY product_family_name ASC, variant_name ASC
    """)
    abstract suspend fun getProductVariants(retailerId: String): List<DukaanProductVariantEntity>

    /**
     * Scoped to one retailer, so variants of other retailers survive this retailer's sync.
     */
    @Query("""
        DELETE FROM dukaan_product_variants 
        WHERE synced_at < :timestamp AND retailer_id = :retailerId
    """)
    abstract suspend fun deleteOldProductVariants(timestamp: Long, retailerId: String)

    /**
     * Deleting before inserting means batch rows stamped at or after syncStartTime are never
     * pruned. For example, with syncStartTime 1000, a stale row at 900 is removed and a new row at
     * 1000 is kept.
     */
    @Transaction
    open suspend fun insertAndPruneProducts(
        variants: List<DukaanProductVariantEntity>, 
        syncStartTime: Long,
        retailerId: String
    ) {
        deleteOldProductVariants(syncStartTime, retailerId)
        insertProductVariants(variants)
    }

    // endregion

    // region Product Companies

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCompanies(companies: List<DukaanProductCompanyEntity>)

    @Query("""
        SELECT * FROM dukaan_product_companies 
        WHERE retailer_id = :retailerId
        ORDER BY company_name ASC
    """)
    abstract suspend fun getCompanies(retailerId: String, syncStartTime: Long): List<DukaanProductCompanyEntity>

    /**
     * No retailer_id condition is applied, so stale companies are removed across all retailers.
     */
    @Query("""
        DELETE FROM dukaan_product_companies 
        WHERE synced_at < :timestamp
    """)
    abstract suspend fun deleteOldCompanies(timestamp: Long)

    @Transaction
    open suspend fun insertAndPruneCompanies(
        companies: List<DukaanProductCompanyEntity>,
        syncStartTime: Long
    ) {
        deleteOldCompanies(syncStartTime)
        insertCompanies(companies)
    }

    // endregion

    // region Inventory Variants

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertInventoryVariants(variants: List<InventoryProductVariantEntity>)

    @Query("SELECT * FROM inventory_variants")
    abstract suspend fun getInventoryProductVariants(syncStartTime: Long): List<InventoryProductVariantEntity>

    /**
     * Returns null when no row has this variant_id.
     */
    @Query("SELECT * FROM inventory_variants WHERE variant_id = :variantId")
    abstract suspend fun getInventoryProductVariant(variantId: String): InventoryProductVariantEntity?
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertInventoryVariant(variants: InventoryProductVariantEntity): Long

    /**
     * Overwrites only price, stock flag, retailer variant id and sync time for the matching
     * variant_id; all other columns keep their stored values.
     */
    @Query("""
        UPDATE inventory_variants 
        SET price = :price, 
            in_stock = :inStock,
            retailer_product_variant_id = :retailerProductVariantId,
            synced_at = :syncedAt
        WHERE variant_id = :variantId
    """)
    abstract suspend fun updateInventoryVariant(
        variantId: String,
        price: Double,
        inStock: Boolean,
        retailerProductVariantId: String?,
        syncedAt: Long
    )

    @Transaction
    open suspend fun upsertInventoryVariant(variant: InventoryProductVariantEntity) {
        // With IGNORE, Room returns -1 when the insert is skipped because of a conflict. Only then
        // is the existing row updated by variant_id, so a new variant costs one insert and an
        // existing one costs an insert attempt plus an update.
        val result = insertInventoryVariant(variant)
        if (result == -1L) {
            updateInventoryVariant(
                variantId = variant.variantId,
                price = variant.price,
                inStock = variant.inStock,
                retailerProductVariantId = variant.retailerProductVariantId,
                syncedAt = variant.syncedAt
            )
        }
    }

    @Query("DELETE FROM inventory_variants WHERE variant_id = :variantId")
    abstract suspend fun deleteInventoryVariant(variantId: String)

    @Query("DELETE FROM inventory_variants WHERE synced_at < :syncedAt")
    abstract suspend fun deleteOldInventoryVariants(syncedAt: Long)

    @Transaction
    open suspend fun insertAndPruneInventoryVariants(
        variants: List<InventoryProductVariantEntity>,
        syncStartTime: Long
    ) {
        // Prunes every inventory row older than syncStartTime, regardless of retailer, then
        // inserts the batch with REPLACE. Both steps run atomically.
        deleteOldInventoryVariants(syncStartTime)
        insertInventoryVariants(variants)
    }

    // endregion
}
