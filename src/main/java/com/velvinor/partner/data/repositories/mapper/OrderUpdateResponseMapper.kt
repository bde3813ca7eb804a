package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderUpdateResponse
import com.velvinor.partner.data.database.entity.OrderProductUpdateEntity
import com.velvinor.partner.data.database.entity.OrderSkuUpdateEntity
import com.velvinor.partner.data.database.entity.OrderUpdateInsertData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderUpdateResponseMapper {
    /**
     * Runs on the Default dispatcher. Sets keep equal entities only once, so repeated products or
     * skus across responses are not inserted twice.
     */
    suspend fun map(response: List<OrderUpdateResponse>, baseResUrl: String): OrderUpdateInsertData =
        withContext(Dispatchers.Default) {
            val products = mutableSetOf<OrderProductUpdateEntity>()
            val skus = mutableSetOf<OrderSkuUpdateEntity>()

            response.forEach {
                it.products.forEach { result ->
                    val uniqueId =
                        "${result.orderId}_${result.productId}" // Combine orderId and productId for unique parent ID

                    products.add(
                        OrderProductUpdateEntity(
                            uniqueOrderProductId = uniqueId,
                            productId = result.productId,
                            orderId = result.orderId,
                            productTitle = result.productName,
                            companyName = result.companyName,
                            imgUrl = result.imagePath?.takeIf { it.isNotBlank() }
                                ?.let { "$baseResUrl/$it" },
                            units = result.unit,
                            quantityBought = result.quantityBefore,
                            invoicedQuantity = result.quantityAfter
                        )
                    )

                    // Each sku takes productId and the combined key from its enclosing product,
                    // not from the sku payload.
                    result.skus.forEach { sku ->
                        skus.add(
                            OrderSkuUpdateEntity(
                                orderDetailId = sku.orderDetailId,
                                skuId = sku.skuId,
                                productId = result.productId,
                                uniqueOrderProductId = uniqueId,
                                skuName = sku.skuName,
                                pricePaiseBefore = sku.priceBefore,
                                pricePaiseInvoiced = sku.priceAfter
                            )
                        )
                    }
                }
            }

            OrderUpdateInsertData(
                productUpdates = products,
                skuUpdates = skus
            )
        }
}
