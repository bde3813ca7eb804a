/*
 * Caches farmer requests and their items in Room and serves them as Flows that re-emit when the
 * table changes. The transactional insertRequests overload refreshes the cache by wiping old
 * requests before writing the new batch.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.FarmerRequestData
import com.velvinor.partner.data.database.entity.FarmerRequestEntity
import com.velvinor.partner.data.database.entity.FarmerRequestInsertData
import com.velvinor.partner.data.database.entity.FarmerRequestItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FarmerRequestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRequests(requests: List<FarmerRequestEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRequestItems(items: List<FarmerRequestItemEntity>)

    @Query("SELECT * FROM farmer_request ORDER BY response DESC")
    abstract fun getRequests(): Flow<List<FarmerRequestData>>

    /**
     * Matches rows whose response equals userId or equals 1; with userId 5, rows with 5 sort
     * before rows with 1.
     */
    @Query("SELECT * FROM farmer_request WHERE response = :userId OR response = 1 ORDER BY response DESC")
    abstract fun getRequests(userId: Int): Flow<List<FarmerRequestData>>

    @Query("SELECT COUNT(*) FROM farmer_request where response = :status")
    abstract suspend fun getRequestsCount(status: Int): Int

    @Query("DELETE FROM farmer_request where id = :requestId")
    abstract suspend fun deleteRequest(requestId: String)

    @Query("DELETE FROM farmer_request")
    abstract suspend fun deleteRequests()

    @Transaction
    open suspend fun insertRequests(data: FarmerRequestInsertData) {
        deleteRequests()
        insertRequests(data.requests)
        insertRequestItems(data.items)
    }
}
