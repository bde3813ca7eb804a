/*
 * Room row for a product shown to nearby retailers, exposed as NearByRetailerProduct. Only id,
 * name, company name and image path come through that interface. Technical name, rank, unit and
 * the two minimum base unit prices stay entity-only.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.domain.NearByRetailerProduct

/**
 * Keyed by product id only, so each product is held once whatever its rank.
 */
@Entity(
    tableName = NearByRetailerProductTable.TABLE_NAME,
    primaryKeys = [NearByRetailerProductTable.COLUMN_PRODUCT_ID],
)
data class NearByRetailerProductsEntity(
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_PRODUCT_ID)
    override val productId: Int,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_PRODUCT_NAME)
    override val name: String,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_TECHNICAL_NAME)
    val technicalName: String,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_RANK)
    val rank: Int,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_COMPANY_NAME)
    override val companyName: String,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_UNIT)
    val unit: String?,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_IMAGE_PATH)
    override val imagePath: String?,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_MIN_BASE_UNIT_PRICE_INCLUSIVE_GST)
    val minBaseUnitPriceInclusiveGst: Float,
    @ColumnInfo(name = NearByRetailerProductTable.COLUMN_MIN_BASE_UNIT_PRICE_INCLUSIVE_DISCOUNT_INCLUSIVE_GST)
    val minBaseUnitPriceInclusiveDiscountInclusiveGst: Float,
) : NearByRetailerProduct
