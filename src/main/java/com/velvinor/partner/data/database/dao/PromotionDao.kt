/*
 * Room access to promotions and their product, category and feedback details, which are read one
 * promotion at a time as Flows. insertData refreshes everything at once: it deletes all promotions
 * and then writes the four lists in one transaction, and the non-suspend insert and delete methods
 * are the steps it runs. A separate suspend update records the user's feedback reaction to a
 * promotion.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.CategoryPromotionEntity
import com.velvinor.partner.data.database.entity.CategoryPromotionView
import com.velvinor.partner.data.database.entity.ProductPromotionEntity
import com.velvinor.partner.data.database.entity.ProductPromotionView
import com.velvinor.partner.data.database.entity.PromotionEntity
import com.velvinor.partner.data.database.entity.PromotionFeedbackEntity
import com.velvinor.partner.data.database.entity.PromotionFeedbackView
import com.velvinor.partner.data.database.entity.PromotionInsertData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PromotionDao {

    @Query("SELECT * FROM PromotionView")
    abstract fun getPromotions(): Flow<List<PromotionEntity?>>

    /**
     * Emits null while no product row carries this promotion id, and emits again whenever the
     * view's data changes.
     */
    @Query("SELECT * FROM ProductPromotionView WHERE promotionId = :id LIMIT 1")
    abstract fun getProductPromotion(id: Int): Flow<ProductPromotionView?>

    @Query("SELECT * FROM CategoryPromotionView WHERE promotionId = :id LIMIT 1")
    abstract fun getCategoryPromotion(id: Int): Flow<CategoryPromotionView?>

    @Query("SELECT * FROM PromotionFeedbackView WHERE promotionId = :id LIMIT 1")
    abstract fun getPromotionFeedback(id: Int): Flow<PromotionFeedbackView?>

    /**
     * Not suspend: insertData runs them inside its transaction, off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductPromotions(entities: List<ProductPromotionEntity?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategoryPromotions(categoryPromotionEntities: List<CategoryPromotionEntity?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPromotionFeedback(entities: List<PromotionFeedbackEntity?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPromotions(entities: List<PromotionEntity?>)

    @Query("DELETE FROM PromotionView")
    abstract fun deletePromotions()

    /**
     * Room binds the Boolean as 1 or 0, and the same statement marks feedback as given, so a
     * second call overwrites the earlier reaction; an unknown id changes no row.
     */
    @Query("UPDATE PromotionMetadataView SET isPositiveFeedback =:isPositiveFeedback, isFeedbackGiven = 1 WHERE promotionId = :id")
    abstract suspend fun updateReactionToPromotionFeedback(
        id: Int,
        isPositiveFeedback: Boolean
    )

    // Replaces all stored promotions with the given data
    @Transaction
    open suspend fun insertData(promotionInsertData: PromotionInsertData) {
        // Deleting first drops promotions missing from the new data, which REPLACE inserts alone
        // would keep; because of the transaction, Flow readers are notified only after the whole
        // set is written.
        deletePromotions()
        insertPromotions(promotionInsertData.promotionEntities)
        insertProductPromotions(promotionInsertData.productEntities)
        insertCategoryPromotions(promotionInsertData.categoryEntities)
        insertPromotionFeedback(promotionInsertData.feedbackEntities)
    }
}
