/*
 * A flash-sale product as getFlashSaleProductItem emits it, with a price per base unit before GST
 * and a dispatch window in days.
 */
package com.velvinor.partner.domain

interface FlashSaleBannerProduct {
    val productId: Int
    val saleType: String
    val name: String
    val companyName: String
    val imagePath: String?
    val unit: String?
    val minBaseUnitPriceExclusiveGst: Float
    val dispatchLabel: ProductDispatchLabel
    val dispatchFromDay: Int
    val dispatchToDay: Int
}
