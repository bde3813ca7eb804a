/*
 * Describes one stored promotion banner item, keyed by its id, with its image, call to action and
 * position.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * productId, contactNumber, whatsAppLink and description may be null while the other fields are
 * required; INDEX is an SQL keyword, so hand-written queries must quote the "index" column.
 */
@Entity(tableName = DatabaseTables.promotionBannerItems)
data class PromotionBannerItemEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "callToActionId")
    val callToActionId: Int,
    @ColumnInfo(name = "productId")
    val productId: Int?,
    @ColumnInfo(name = "contactNumber")
    val contactNumber: String?,
    @ColumnInfo(name = "whatsAppLink")
    val whatsAppLink: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "depotId")
    val depotId: Int,
    @ColumnInfo(name = "index")
    val index: Int
)
