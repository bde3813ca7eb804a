package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.data.database.entity.ShopEntity
import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.database.entity.ShopInsertData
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
    @Transaction
    open suspend fun insertPartnerDukanRetailerData(entity: PartnerDukanRetailerEntity) {
        // Deleting first keeps a single retailer row for the single-value reads above.
        deleteRetailerData()
        insertRetailerData(entity)
    }

    @Query("DELETE FROM RetailerView")
    abstract suspend fun deleteRetailerData()

    /** The one stored shop with its images, or null while none is stored. */
    @Transaction
    @Query("SELECT * FROM shop LIMIT 1")
    abstract fun getShop(): Flow<ShopData?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertShop(shop: ShopEntity)

    /** An image replaces the stored one of the same id, or of the same shop and type. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertShopImages(images: List<ShopImageEntity>)

    @Query("DELETE FROM shop")
    abstract suspend fun deleteShop()

    // Replaces the stored shop and its images with the given ones
    @Transaction
    open suspend fun insertShopData(shopData: ShopInsertData) {
        // The old shop's images go with it (ON DELETE CASCADE).
        deleteShop()
        insertShop(shopData.shop)
        insertShopImages(shopData.images)
    }

    @Query("SELECT * FROM shop_image WHERE type_id = :typeId LIMIT 1")
    abstract suspend fun getShopImage(typeId: Int): ShopImageEntity?

    @Query("SELECT * FROM shop_boarding_status LIMIT 1")
    abstract fun getShopBoardingStatus(): Flow<ShopBoardingStatusEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertShopBoardingStatus(status: ShopBoardingStatusEntity)
}
