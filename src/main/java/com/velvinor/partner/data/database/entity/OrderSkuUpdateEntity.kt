/*
 * Records one SKU's price change under an updated order product, keyed by its order, SKU, product
 * and order-product ids.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.OrderProductModificationNotification

data class OrderSkuUpdateEntity(
    val orderDetailsId: Int,
    val skuId: Int,
    val productId: Int,
    val orderProductId: String,
    override val name: String,
    override val priceBefore: Float,
    override val priceAfter: Float,
) : OrderProductModificationNotification.Sku
