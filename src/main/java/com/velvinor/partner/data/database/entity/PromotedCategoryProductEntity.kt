/*
 * Describes one Room table row for a product promoted within a category, and exposes the same row
 * directly as the domain PromotedCategoryProduct, so reads need no separate mapping step.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.domain.PromotedCategoryProduct

/**
 * The composite key lets one product appear once per category, and a second row with the same pair
 * conflicts; the lowercase column names "productname" and "imagepath" are part of the stored
 * schema.
 */
@Entity(tableName = DatabaseTables.promotedCategoryProducts, primaryKeys = [ "productId", "categoryId" ])
data class PromotedCategoryProductEntity(
    @ColumnInfo(name = "productId")
    override val productId: Int,
    @ColumnInfo(name = "categoryId")
    val categoryId: Int,
    @ColumnInfo(name = "productname")
    override val productName: String,
    @ColumnInfo(name = "productTechnicalName")
    val productTechnicalName: String,
    @ColumnInfo(name = "companyName")
    override val companyName: String,
    @ColumnInfo(name = "imagepath")
    override val imagePath: String?,
    @ColumnInfo(name = "countOrdered")
    val countOrdered: Int
) : PromotedCategoryProduct
