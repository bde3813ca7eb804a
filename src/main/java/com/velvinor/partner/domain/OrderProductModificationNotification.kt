package com.velvinor.partner.domain

/** A change the seller made to an ordered product, with the price change of each SKU. */
interface OrderProductModificationNotification {
    val orderId: Int
    val productId: Int
    val productName: String
    val companyName: String
    val imagePath: String?
    val unit: String
    val quantityBefore: Float
    val quantityAfter: Float
    val isAccepted: Boolean?
    val skus: List<Sku>

    interface Sku {
        val name: String
        val priceBefore: Float
        val priceAfter: Float
    }
}
