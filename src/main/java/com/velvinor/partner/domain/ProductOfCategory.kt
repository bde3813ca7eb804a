/*
 * Holds the lowest base-unit price before GST, the category discount, an optional unit and image,
 * and a dispatch label with a day range.
 */
package com.velvinor.partner.domain

/** A product as listed under a category. */
interface ProductOfCategory {
    val productId: Int
    val name: String
    val categoryName: String
    val companyName: String
    val unit: String?
    val imagePath: String?
    val categoryDiscount: Float
    val minBaseUnitPriceExclusiveGst: Float
    val dispatchLabel: ProductDispatchLabel
    val dispatchFromDay: Int
    val dispatchToDay: Int
}
