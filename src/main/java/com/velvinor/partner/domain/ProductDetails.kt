/*
 * Full details of one product: names, company, both descriptions, optional image, GST, discounts,
 * quantity bought against its limit, and a dispatch label with a day range.
 */
package com.velvinor.partner.domain

interface ProductDetails {
    val productId: Int
    val name: String
    val technicalName: String
    val companyName: String
    val description: String
    val productDescription: String
    val imagePath: String?
    val goodsAndServiceTax: Float
    val discountRate: Float
    val discountPerUnitInInr: Float
    val categoryDiscount: Float
    val quantityBought: Float
    val quantityLimit: Float
    val dispatchLabel: ProductDispatchLabel
    val dispatchFromDay: Int
    val dispatchToDay: Int
}
