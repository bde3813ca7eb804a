/*
 * Describes one product change in an order: quantity before and after, a nullable acceptance flag,
 * and the product's display details.
 */
package com.velvinor.partner.data.database.entity

data class OrderProductUpdateEntity(
    val orderProductId: String,
    val productId: Int,
    val orderId: Int,
    val productName: String,
    val companyName: String,
    val imagePath: String?,
    val unit: String,
    val quantityBefore: Float,
    val quantityAfter: Float,
    val isAccepted: Boolean?
)
