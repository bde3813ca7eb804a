/*
 * Joins one product update with its SKU price changes so the pair can be handed out as a single
 * OrderProductModificationNotification. Each product-level property reads straight from the
 * wrapped product on every access instead of keeping a copy. The SKU list is passed through as the
 * notification's skus unchanged.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.OrderProductModificationNotification

data class OrderUpdateProductWithSkusData(
    val product: OrderProductUpdateEntity,
    val skuList: List<OrderSkuUpdateEntity>
) : OrderProductModificationNotification {

    override val orderId: Int
        get() = product.orderId

    override val productId: Int
        get() = product.productId

    override val productName: String
        get() = product.productName

    override val companyName: String
        get() = product.companyName

    override val imagePath: String?
        get() = product.imagePath

    override val unit: String
        get() = product.unit

    override val quantityBefore: Float
        get() = product.quantityBefore

    override val quantityAfter: Float
        get() = product.quantityAfter

    override val isAccepted: Boolean?
        get() = product.isAccepted

    override val skus: List<OrderProductModificationNotification.Sku>
        get() = skuList
}
