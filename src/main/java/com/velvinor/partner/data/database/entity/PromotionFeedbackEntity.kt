/*
 * Stores the feedback question for a promotion and the user's optional reaction, linked to its
 * promotion by a shared id.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The child id must match an existing promotion id, and with no onDelete action a promotion that
 * still has feedback cannot be deleted.
 */
@Entity(
    tableName = DatabaseTables.promotionsFeedback,
    foreignKeys = [
        ForeignKey(
            entity = PromotionEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"]
        )
    ]
)
/**
 * Because id is both the key and the link, each promotion has at most one feedback row, and the
 * reaction starts out null.
 */
data class PromotionFeedbackEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "question")
    val question: String,
    @ColumnInfo(name = "reactionPositive")
    val isReactionPositive: Boolean? = null
)
