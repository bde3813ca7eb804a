/*
 * Stores one finance state per user id, read as a nullable Flow and written whole through
 * insertFinanceState or in part through updateFinanceState.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.FinanceStateEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FinanceDao {
    @Query("SELECT * FROM finance WHERE user_id = :userId")
    abstract fun getState(userId: Int): Flow<FinanceStateEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertState(state: FinanceStateEntity)

    @Query("Delete From finance WHERE user_id = :userId")
    abstract suspend fun deleteStatesForUser(userId: Int)

    @Transaction
    open suspend fun insertFinanceState(state: FinanceStateEntity) {
        deleteStatesForUser(state.userId)
        insertState(state)
    }

    /**
     * The stage argument goes into finance_approval_state; a user with no row is left unchanged.
     */
    @Query("Update finance SET finance_state = :state, finance_approval_state = :stage WHERE user_id = :userId")
    abstract suspend fun updateFinanceState(userId: Int, state: Int, stage: Int)
}
