/*
 * Stores product packages grouped by seller_product_id. Each group has its own Flow and is
 * replaced as a unit inside a transaction.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.ProductPackageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PackageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPackages(packages: List<ProductPackageEntity>)

    @Query("DELETE FROM packages WHERE seller_product_id = :orderId")
    abstract suspend fun deletePackages(orderId: Int)

    @Transaction
    open suspend fun insertPackages(sellerProductId: Int, packages: List<ProductPackageEntity>) {
        deletePackages(sellerProductId)
        insertPackages(packages)
    }

    @Query("SELECT * FROM packages WHERE seller_product_id = :orderId")
    abstract fun getPackages(orderId: Int): Flow<List<ProductPackageEntity>>
}
