/*
 * Stores and observes dashboard configuration rows and promotion banner rows in Room. The read
 * methods return Flows, which Room re-emits when their table changes. Each write path clears its
 * table and inserts the new list inside one transaction, so observers see the full replacement
 * rather than a half-deleted table.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DashboardDao {
    @Query("SELECT * FROM dashboard_configs")
    abstract fun getConfiguration(): Flow<List<DashboardConfigEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertConfiguration(config: List<DashboardConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPromotionBannerItems(config: List<PromotionBannerItemEntity>)

    @Query("SELECT * FROM promotion_banner_items")
    abstract fun getPromotionBanners(): Flow<List<PromotionBannerItemEntity>>

    /**
     * Filters by the banner id and emits again whenever promotion_banner_items changes.
     */
    @Query("SELECT * FROM promotion_banner_items where id = :bannerId")
    abstract fun getPromotionBanner(bannerId: Int): Flow<PromotionBannerItemEntity>

    @Query("DELETE FROM dashboard_configs")
    abstract suspend fun deleteDashBoardConfig()

    /**
     * Delete and insert run atomically, so an empty list leaves the table empty and a failed
     * insert rolls back the delete.
     */
    @Transaction
    open suspend fun insertDashBoardConfig(config: List<DashboardConfigEntity>) {
        deleteDashBoardConfig()
        insertConfiguration(config)
    }

    @Query("DELETE FROM promotion_banner_items")
    abstract suspend fun deletePromotionBannerItems()

    /**
     * Follows the same clear-then-insert pattern as the config write, applied to the banner table.
     */
    @Transaction
    open suspend fun insertPromotionBanners(list: List<PromotionBannerItemEntity>) {
        deletePromotionBannerItems()
        insertPromotionBannerItems(list)
    }
}
