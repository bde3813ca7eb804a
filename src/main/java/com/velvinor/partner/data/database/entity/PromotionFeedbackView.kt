/*
 * Defines a read-only Room view that joins each promotion with its feedback row and exposes the
 * result as the domain PromotionFeedback. The view's SQL picks the columns, and the data class
 * maps them by name, turning typeId into the domain type on access.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import com.velvinor.partner.data.repositories.mapper.state_mapping.PromotionNotificationTypeMapping
import com.velvinor.partner.domain.PromotionFeedback
import com.velvinor.partner.domain.PromotionNotification

/**
 * The INNER JOIN drops promotions that have no feedback row, and USING (id) merges the two id
 * columns so the plain id is unambiguous; every alias must match a ColumnInfo name below.
 */
@DatabaseView(
    "SELECT " +
            "id as id, " +
            "title as title, " +
            "subTitle as subTitle, " +
            "imagePath as imagePath, " +
            "typeId as typeId, " +
            "createTime as createTime, " +
            "updateTime as updateTime, " +
            "question as question, " +
            "reactionPositive as reactionPositive " +
            "FROM ${DatabaseTables.promotions} INNER JOIN  " +
            "${DatabaseTables.promotionsFeedback} USING (id)"
)
/**
 * Each ColumnInfo name must equal an alias in the view SQL, or Room cannot bind the column; a
 * missing reaction reads as null.
 */
data class PromotionFeedbackView(
    @ColumnInfo(name = "id")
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
    val updateTime: String,
    @ColumnInfo(name = "question")
    override val question: String,
    @ColumnInfo(name = "reactionPositive", defaultValue = "NULL")
    override val isReactionPositive: Boolean? = null
) : PromotionFeedback {

    /**
     * This uses the same typeId mapping as PromotionEntity, so both give the same domain type for
     * the same stored value.
     */
    override val type: PromotionNotification.Type
        get() = PromotionNotificationTypeMapping.getDomainFromDatabase(typeId)
}
