/*
 * Room join table linking a promotion to a product, with that pairing's text and an optional depot
 * id. Its composite key allows one row for each promotion and product pair.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "product_has_promotion",
        primaryKeys = ["category_promotion_id", "category_promotion_product_id"])
data class ProductPromotionEntity(@ColumnInfo(name = "category_promotion_id") val id: Int,
                                  @ColumnInfo(name = "category_promotion_text") val text: String,
                                  @ColumnInfo(name = "category_promotion_product_id") val productId: Int,
                                  @ColumnInfo(name = "category_promotion_depot_id") val depotId: Int?)
