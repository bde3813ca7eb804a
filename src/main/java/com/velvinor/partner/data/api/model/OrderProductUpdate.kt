/*
 * Holds one product line of an order update read from JSON: ids, product and company names, unit,
 * ordered and current quantities, and its SKU list. Only imagePath is optional; its default is an
 * empty string.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductUpdate(
        @Json(name = "order_id")
        val orderId: Int,
        @Json(name = "product_id")
        val productId: Int,
        @Json(name = "product_name")
        val productName: String,
        @Json(name = "name")
        val companyName: String,
        @Json(name = "product_image_path")
        val imagePath: String? = "",
        @Json(name = "unit")
        val unit: String,
        @Json(name = "order_quantity")
        val quantityBefore: Float,
        @Json(name = "current_quantity")
        val quantityAfter: Float,
        @Json(name = "sku")
        val skus: List<ProductSkuUpdate>
)
