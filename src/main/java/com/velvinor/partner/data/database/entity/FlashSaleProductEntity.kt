/*
 * Room row for a flash-sale product that doubles as the domain FlashSaleBannerProduct, so query
 * results can go to callers without a separate mapping step. The dispatch label is stored as an
 * integer id and turned into the domain type when read, while price stays on the entity only.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.domain.FlashSaleBannerProduct
import com.velvinor.partner.domain.ProductDispatchLabel

/**
 * The composite key of product id and sale type lets the same product be stored once per sale
 * type.
 */
@Entity(tableName = FlashSaleTable.TABLE_NAME, primaryKeys = [FlashSaleTable.COLUMN_PRODUCT_ID, FlashSaleTable.COLUMN_SALE_TYPE])
data class FlashSaleProductEntity (
    @ColumnInfo(name = FlashSaleTable.COLUMN_PRODUCT_ID)
    override val productId: Int,
    @ColumnInfo(name = FlashSaleTable.COLUMN_SALE_TYPE)
    override val saleType: String,
    @ColumnInfo(name = FlashSaleTable.COLUMN_NAME)
    override val name: String,
    @ColumnInfo(name = FlashSaleTable.COLUMN_COMPANY_NAME)
    override val companyName: String,
    @ColumnInfo(name = FlashSaleTable.COLUMN_IMAGE_PATH)
    override val imagePath: String?,
    @ColumnInfo(name = FlashSaleTable.COLUMN_UNIT)
    override val unit: String?,
    @ColumnInfo(name = FlashSaleTable.COLUMN_PRICE_EX_GST)
    override val minBaseUnitPriceExclusiveGst: Float,
    @ColumnInfo(name = FlashSaleTable.COLUMN_PRICE)
    val price: Float,
    val dispatchLabelId: Int,
    @ColumnInfo(name = FlashSaleTable.COLUMN_DISPATCH_FROM_DAY)
    override val dispatchFromDay: Int,
    @ColumnInfo(name = FlashSaleTable.COLUMN_DISPATCH_TO_DAY)
    override val dispatchToDay: Int,
): FlashSaleBannerProduct {
    /**
     * Recomputed through the mapping on every read, so no label object is cached. dispatchLabelId
     * has no ColumnInfo, so Room names its column after the field.
     */
    override val dispatchLabel: ProductDispatchLabel
        get() = ProductDispatchLabelMapping.getDomainFromDatabase(dispatchLabelId)
}
