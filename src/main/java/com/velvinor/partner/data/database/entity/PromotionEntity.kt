/*
 * Stores a promotion notification as a Room row that also serves as the domain
 * PromotionNotification, keeping its type as an integer typeId and converting it to the domain
 * type when read.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionNotificationTypeMapping
import com.velvinor.partner.domain.PromotionNotification

/**
 * The id primary key is also the key that PromotionFeedbackEntity points at, and createTime and
 * updateTime are kept as plain strings.
 */
@Entity(tableName = DatabaseTables.promotions)
data class PromotionEntity(
    @PrimaryKey
    override val id: Int,
    @ColumnInfo(name = "title")
    override val title: String,
    @ColumnInfo(name = "subTitle")
    override val subTitle: String,
    @ColumnInfo(name = "imagePath")
    override val imagePath: String,
    @ColumnInfo(name = "typeId")
    val typeId: Int,
    @ColumnInfo(name = "createTime")
    val createTime: String,
    @ColumnInfo(name = "updateTime")
    val updateTime: String
) : PromotionNotification {

    /**
     * This getter has no backing field, so it is not a column; the typeId mapping runs again on
     * every access.
     */
    override val type: PromotionNotification.Type
        get() = PromotionNotificationTypeMapping.getDomainFromDatabase(typeId)
}
