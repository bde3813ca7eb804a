/*
 * Room DAO that stores categories under a type column and replaces them one type at a time.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategories(categories: List<CategoryEntity>)

    /**
     * Deletes the rows whose type equals parentCategoryId and then inserts the list, all in one
     * transaction, so readers never see the gap between the two steps.
     */
    @Transaction
    open suspend fun insertCategoryData(parentCategoryId: Int, category: List<CategoryEntity>) {
        deleteCategories(parentCategoryId)
        insertCategories(category)
    }

    @Query("SELECT categories FROM Category WHERE type = :type")
    abstract fun getCategories(type: Int): Flow<List<CategoryEntity>>

    /**
     * Emits the first matching row.
     */
    @Query("SELECT categories FROM Category WHERE type = :type")
    abstract fun getCategory(type: Int): Flow<CategoryEntity>

    @Query("DELETE FROM Category WHERE type = :type")
    abstract suspend fun deleteCategories(type: Int)
}
