/*
 * Reads a single promotion by id as a plain flow that may emit null, and reads the promotion list
 * as a Resource flow. Sending feedback suspends, while reporting an opened promotion returns
 * nothing.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** Promotions sent to the dealer and the dealer's reactions to them. */
interface PromotionRepository {

    fun getPromotionFeedback(promotionId: Int): Flow<PromotionFeedback?>

    fun getCategoryPromotion(productCategoryId: Int): Flow<CategoryPromotion?>

    fun getProductPromotion(productId: Int): Flow<ProductPromotion?>

    fun getPromotions(): Flow<Resource<List<PromotionNotification>>>

    suspend fun sendPromotionFeedbackReaction(promotionId: Int, isPositive: Boolean)

    fun sendUserOpenedPromotion(promotionId: Int)
}
