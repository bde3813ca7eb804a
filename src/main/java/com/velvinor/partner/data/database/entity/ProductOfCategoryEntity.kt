/*
 * Room entity for one product's listing under one parent category, and it implements
 * ProductOfCategory so a loaded row can be passed on as that domain type without copying. The
 * composite key lets the same product id be stored once per parent category. Most columns carry a
 * "category_product_" prefix, except description, which has no ColumnInfo and so uses Room's
 * default column name "description". The dispatch label is stored only as an integer id and is
 * turned into a ProductDispatchLabel each time it is read.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.ProductDispatchLabel
import com.velvinor.partner.domain.ProductOfCategory

/**
 * With this key, product 7 under categories 3 and 5 becomes two separate rows, but a second row
 * for the same product and category pair collides with the existing key.
 */
@Entity(tableName = "product_of_category",
        primaryKeys = ["category_product_id", "parent_category_id"])
/**
 * Only the properties marked override come from ProductOfCategory. parentCategoryId,
 * technicalName, description, the tax, discount and package count, and the tax-inclusive and
 * discount-inclusive minimum prices are stored but only reachable through this class. The three
 * minimum base-unit prices are separate stored columns, so nothing here recalculates one from
 * another.
 */
data class ProductOfCategoryEntity(@ColumnInfo(name = "category_product_id") override val productId: Int,
                                   @ColumnInfo(name = "parent_category_id")
                                   val parentCategoryId: Int,
                                   @ColumnInfo(name = "category_product_name") override val name: String,
                                   @ColumnInfo(name = "category_product_category_name")
                                   override val categoryName: String,
                                   @ColumnInfo(name = "category_product_technical_n")
                                   val technicalName: String,
                                   @ColumnInfo(name = "category_product_company_n")
                                   override val companyName: String,
                                   val description: String,
                                   @ColumnInfo(name = "category_product_uom") override val unit: String?,
                                   @ColumnInfo(name = "category_product_image")
                                   override val imagePath: String?,
                                   @ColumnInfo(name = "category_product_gst", index = true)
                                   val goodsAndServiceTax: Float,
                                   @ColumnInfo(name = "category_product_discount") val discountRate: Float,
                                   @ColumnInfo(name = "category_product_disc_cap", index = true)
                                   override val categoryDiscount: Float,
                                   @ColumnInfo(name = "category_product_disc_per_baseUnit",
                                   index = true)
                                   val discountPerUnitInInr: Float,
                                   @ColumnInfo(name = "category_product_packages") val packagesCount: Int,
                                   @ColumnInfo(name = "category_product_min_BUP_incl_tax")
                                   val minBaseUnitPriceInclusiveGst: Float,
                                   @ColumnInfo(name = "category_product_min_BUP") override val minBaseUnitPriceExclusiveGst: Float,
                                   @ColumnInfo(name = "category_product_min_BUP_incl_disc_incl_tax")
                                   val minBaseUnitPriceInclusiveDiscountInclusiveGst: Float,
                                   @ColumnInfo(name = "category_product_dispatchLabelId")
                                   val dispatchLabelId: Int,
                                   @ColumnInfo(name = "category_product_dispatchFromDay")
                                   override val dispatchFromDay: Int,
                                   @ColumnInfo(name = "category_product_dispatchToDay")
                                   override val dispatchToDay: Int) : ProductOfCategory {

    // This getter has no backing field, so Room does not map it to a column. Each read looks up
    // dispatchLabelId in ProductDispatchLabelMapping.values through getDomainFromDatabase.
    override val dispatchLabel: ProductDispatchLabel
        get() = getDomainFromDatabase(ProductDispatchLabelMapping.values, dispatchLabelId)

}
