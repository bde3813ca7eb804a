/*
 * Carries a promotion's title, image, type id and timestamps together with its category text and
 * id, and exposes them as CategoryPromotion.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionNotificationTypeMapping
import com.velvinor.partner.domain.CategoryPromotion
import com.velvinor.partner.domain.PromotionNotification

/**
 * typeId, createTime, updateTime and depotId are not overrides, so domain code never sees them. It
 * gets type instead. That property has a getter and no backing field, so the mapping runs again on
 * every read.
 */
data class CategoryPromotionView(
    override val id: Int,
    override val title: String,
    override val subTitle: String,
    override val imagePath: String,
    val typeId: Int,
    val createTime: String,
    val updateTime: String,
    override val text: String,
    override val categoryId: Int,
    val depotId: Int?
) : CategoryPromotion {
    // Maps the stored type id to its domain type.
    override val type: PromotionNotification.Type
        get() = PromotionNotificationTypeMapping.getDomainFromDatabase(typeId)
}
