package com.velvinor.partner.data.database.entity

/**
 * Groups the promotion, product, category and feedback entity lists so they can be passed and
 * inserted as one value.
 */
data class PromotionInsertData(
    val promotionEntities: List<PromotionEntity>,
    val productEntities: List<ProductPromotionEntity>,
    val categoryEntities: List<CategoryPromotionEntity>,
    val feedbackEntities: List<PromotionFeedbackEntity>
)
