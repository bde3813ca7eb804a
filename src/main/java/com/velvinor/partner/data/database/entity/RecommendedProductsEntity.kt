/*
 * Stores one recommended product per product_id and exposes it as the domain
 * ProductRecommendation.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.ProductRecommendation

/**
 * product_id is the primary key, so one product has at most one row; rank and unit are kept only
 * here and are not part of the interface.
 */
@Entity(tableName = DatabaseTables.recommendedProducts)
data class RecommendedProductsEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_id")
    override val productId: Int,
    @ColumnInfo(name = "productName")
    override val name: String,
    @ColumnInfo(name = "rank")
    val rank: Int,
    @ColumnInfo(name = "companyName")
    override val companyName: String,
    @ColumnInfo(name = "unit")
    val unit: String?,
    @ColumnInfo(name = "imagePath")
    override val imagePath: String?
) : ProductRecommendation
