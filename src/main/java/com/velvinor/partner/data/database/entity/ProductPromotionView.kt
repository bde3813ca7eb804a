/*
 * Read-only result type for a query that joins promotion columns, named "promotion_*", with
 * product_has_promotion columns, named "category_promotion_*". Room fills it by matching these
 * exact result column names, so a query returning this type must select or alias every one of
 * them.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionNotificationTypeMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.ProductPromotion
import com.velvinor.partner.domain.PromotionNotification

/**
 * The create and update times are kept as the raw strings from the database and are never parsed
 * here. depotId is nullable to match the nullable column in product_has_promotion.
 */
data class ProductPromotionView(@ColumnInfo(name = "promotion_id") override val id: Int,
                                @ColumnInfo(name = "promotion_title") override val title: String,
                                @ColumnInfo(name = "promotion_subtitle") override val subTitle: String,
                                @ColumnInfo(name = "promotion_image") override val imagePath: String,
                                @ColumnInfo(name = "promotion_type") val typeId: Int,
                                @ColumnInfo(name = "promotion_createDate") val createTime: String,
                                @ColumnInfo(name = "promotion_updateDate") val updateTime: String,
                                @ColumnInfo(name = "category_promotion_text") override val text: String,
                                @ColumnInfo(name = "category_promotion_product_id") override val productId: Int,
                                @ColumnInfo(name = "category_promotion_depot_id") val depotId: Int?) :
        ProductPromotion {

    /**
     * The type is not stored. On each access, typeId is mapped through
     * PromotionNotificationTypeMapping.values to give the domain enum.
     */
    override val type: PromotionNotification.Type
        get() = getDomainFromDatabase(PromotionNotificationTypeMapping.values, typeId)
}
