/*
 * Splits a list of API promotions into the row lists needed to store them. Each input gives one
 * common promotion row and, depending on its type, possibly one product, category or feedback
 * detail row with the same id. Every promotion is validated while it is converted. Any failed
 * check throws IllegalArgumentException, so the batch yields no result at all rather than a
 * partial one.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PromotionResponse
import com.velvinor.partner.data.database.entity.CategoryPromotionEntity
import com.velvinor.partner.data.database.entity.ProductPromotionEntity
import com.velvinor.partner.data.database.entity.PromotionEntity
import com.velvinor.partner.data.database.entity.PromotionFeedbackEntity
import com.velvinor.partner.data.database.entity.PromotionInsertData
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionNotificationTypeMapping
import com.velvinor.partner.domain.PromotionNotification

suspend fun List<PromotionResponse>.map(resUrl: String): PromotionInsertData {
    val promotionResponses = this
    val promotionEntities = mutableListOf<PromotionEntity>()
    val productPromotionEntities = mutableListOf<ProductPromotionEntity>()
    val categoryPromotionEntities = mutableListOf<CategoryPromotionEntity>()
    val promotionFeedbackEntities = mutableListOf<PromotionFeedbackEntity>()
    // Input order is kept in each list. An empty input yields four empty lists, and duplicate ids
    // are passed through unchanged.
    promotionResponses.forEach { promotion ->
        require(promotion.title.isNotBlank()) { "No title found for promotion with id ${promotion.id}" }
        // The banner path is built from the promotion id, not read from the response, e.g. id 7
        // gives "<resUrl>/messages/7/banner". A null subtitle is stored as an empty string.
        val promotionEntity = PromotionEntity(
            id = promotion.id,
            title = promotion.title,
            subTitle = promotion.subTitle.orEmpty(),
            imagePath = "$resUrl/messages/${promotion.id}/banner",
            typeId = PromotionNotificationTypeMapping.getDatabaseFromApi(promotion.type),
            createTime = promotion.createTime,
            updateTime = promotion.updateTime
        )
        promotionEntities.add(promotionEntity)
        // Branches on the entity's type property rather than the raw API string, so the detail row
        // follows the type derived from the stored typeId. Types other than the three handled here
        // get only the common row.
        when (promotionEntity.type) {
            PromotionNotification.Type.PRODUCT -> {
                // A product promotion without a product id aborts the mapping of the whole list.
                requireNotNull(promotion.productId) { "No ProductId found for promotion with id ${promotion.id}" }
                productPromotionEntities.add(
                    ProductPromotionEntity(
                        id = promotion.id,
                        text = promotion.text,
                        productId = promotion.productId,
                        depotId = promotion.depotId
                    )
                )
            }

            PromotionNotification.Type.CATEGORY -> {
                requireNotNull(promotion.categoryId) { "No CategoryId found for promotion with id ${promotion.id}" }
                categoryPromotionEntities.add(
                    CategoryPromotionEntity(
                        id = promotion.id,
                        text = promotion.text,
                        categoryId = promotion.categoryId,
                        depotId = promotion.depotId
                    )
                )
            }

            // Feedback promotions reuse the text field as the question, so blank text is rejected
            // here, while product and category rows accept any text.
            PromotionNotification.Type.FEEDBACK_QUESTION -> {
                require(promotion.text.isNotBlank()) { "No text found for promotion feedback with id ${promotion.id}" }
                promotionFeedbackEntities.add(
                    PromotionFeedbackEntity(
                        id = promotion.id,
                        question = promotion.text
                    )
                )
            }

            else -> {
                // Other promotion types get no detail entity
            }
        }
    }

    // The common list holds every input promotion, while the three detail lists together hold only
    // promotions of the handled types.
    return PromotionInsertData(
        promotionEntities = promotionEntities,
        productEntities = productPromotionEntities,
        categoryEntities = categoryPromotionEntities,
        feedbackEntities = promotionFeedbackEntities
    )
}
