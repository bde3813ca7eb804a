/*
 * Builds the request that updates a product variant's price and stock flag on the Default
 * dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.UpdateInventoryProductVariantRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateInventoryProductVariantRequestCreator {

    suspend fun create(
        price: Double, inStock: Boolean
    ): UpdateInventoryProductVariantRequest = withContext(Dispatchers.Default) {
        // Zero and negative prices both fail here and throw IllegalArgumentException before the
        // request exists.
        require(price > 0.0) { "Can't create request with invalid price < 0: $price" }
        UpdateInventoryProductVariantRequest(
            price = price,
            inStock = inStock,
        )
    }
}
