/*
 * A product found by search, with its lowest base-unit price before GST and its dispatch window.
 */
package com.velvinor.partner.domain

interface ProductSearchResult {
    val productId: Int
    val name: String
    val companyName: String
    val unit: String?
    val imagePath: String?
    val minBaseUnitPriceExclusiveGst: Float
    val dispatchLabel: ProductDispatchLabel
    val dispatchFromDay: Int
    val dispatchToDay: Int
}
