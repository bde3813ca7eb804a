/*
 * Room entity for one sellable package of a product, such as a unit size with its own price, stock
 * and SKU. It implements ProductPackage, so rows can be returned directly as that domain type.
 * Each package is linked to its product row through package_prod_id.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.ProductPackage

/**
 * Deleting a product_of_category row whose category_product_id matches package_prod_id cascades to
 * the package rows declared here.
 */
@Entity(tableName = "package",
        foreignKeys = [ForeignKey(entity = ProductOfCategoryEntity::class,
                parentColumns = arrayOf("category_product_id"),
                childColumns = arrayOf("package_prod_id"),
                onDelete = ForeignKey.CASCADE)])
/**
 * The id alone is the primary key, so package ids must be unique across all products. The
 * package_prod_id index lets lookups by product and the foreign-key checks avoid a full table
 * scan. The quantity limit, stock, discount rate and tax-inclusive base-unit price are stored
 * without being exposed through ProductPackage.
 */
data class ProductPackageEntity(@PrimaryKey override val id: Int,
                                @ColumnInfo(name = "package_prod_id", index = true) override val productId: Int,
                                @ColumnInfo(name = "package_unitno") override val unitNumber: Int,
                                @ColumnInfo(name = "package_quantity") override val quantity: Int,
                                @ColumnInfo(name = "package_quantity_limit") val quantityLimit: Float,
                                @ColumnInfo(name = "package_unit") override val unit: String?,
                                @ColumnInfo(name = "package_base_unit") override val baseUnit: String?,
                                @ColumnInfo(name = "package_price") override val price: Float,
                                @ColumnInfo(name = "package_stock") val stock: Int,
                                @ColumnInfo(name = "package_sku") override val sku: String,
                                @ColumnInfo(name = "package_discount") val discountRate: Float,
                                @ColumnInfo(name = "package_BUP_incl_Tax") val baseUnitPriceInclusiveTax: Float,
                                @ColumnInfo(name = "package_convertUnit") override val convertUnit: Float) : ProductPackage
