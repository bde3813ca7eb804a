/*
 * Flattens order update responses into a set of product update entities and a set of SKU price
 * update entities, working on the Default dispatcher. Every product gets a parent key made of its
 * orderId and productId joined by an underscore. Each of its SKUs stores the same key as
 * orderProductId, which links children to parents. Because both collections are sets, an entity
 * equal to one already added is not kept twice.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderUpdateResponse
import com.velvinor.partner.data.database.entity.OrderProductUpdateEntity
import com.velvinor.partner.data.database.entity.OrderSkuUpdateEntity
import com.velvinor.partner.data.database.entity.OrderUpdateInsertData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderUpdateResponseMapper {
    suspend fun map(response: List<OrderUpdateResponse>, baseResUrl: String): OrderUpdateInsertData =
        withContext(Dispatchers.Default) {
            val products = mutableSetOf<OrderProductUpdateEntity>()
            val skus = mutableSetOf<OrderSkuUpdateEntity>()

            response.forEach {
                it.products.forEach { result ->
                    val uniqueId =
                        "${result.orderId}_${result.productId}" // Combine orderId and productId for unique parent ID

                    // A null or blank imagePath becomes null rather than the bare base URL. The
                    // same order and product appearing in two responses produce the same
                    // orderProductId.
                    products.add(
                        OrderProductUpdateEntity(
                            orderProductId = uniqueId,
                            productId = result.productId,
                            orderId = result.orderId,
                            productName = result.productName,
                            companyName = result.companyName,
                            imagePath = result.imagePath?.takeIf { it.isNotBlank() }
                                ?.let { "$baseResUrl/$it" },
                            unit = result.unit,
                            quantityBefore = result.quantityBefore,
                            quantityAfter = result.quantityAfter,
                            // A fresh update is pending until the dealer answers it.
                            isAccepted = null
                        )
                    )

                    // Example: order 12 with product 7 gives every SKU of that product the
                    // orderProductId "12_7".
                    result.skus.forEach { sku ->
                        skus.add(
                            OrderSkuUpdateEntity(
                                orderDetailsId = sku.orderDetailId,
                                skuId = sku.skuId,
                                productId = result.productId,
                                orderProductId = uniqueId,
                                name = sku.skuName,
                                priceBefore = sku.priceBefore,
                                priceAfter = sku.priceAfter
                            )
                        )
                    }
                }
            }

            OrderUpdateInsertData(
                orderProductUpdates = products,
                relatedProductSkuUpdates = skus
            )
        }
}
