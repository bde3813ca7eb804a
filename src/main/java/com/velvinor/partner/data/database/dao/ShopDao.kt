package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ShopDao {

    @Query("SELECT * FROM RetailerView")
    abstract fun getRetailerData(): Flow<PartnerDukanRetailerEntity?>

    /**
     * Blocking one-shot read that returns null when the view is empty.
     */
    @Query("SELECT * FROM RetailerView")
    abstract fun getRetailerDataSuspend(): PartnerDukanRetailerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRetailerData(entity: PartnerDukanRetailerEntity)

    // Replaces the stored retailer data with the given one
    open suspend fun insertPartnerDukanRetailerData(entity: PartnerDukanRetailerEntity) {
        // Deleting first keeps a single retailer row for the single-value reads above.
        deleteRetailerData()
        insertRetailerData(entity)
    }

    @Query("DELETE FROM RetailerView")
    abstract suspend fun deleteRetailerData()
}
