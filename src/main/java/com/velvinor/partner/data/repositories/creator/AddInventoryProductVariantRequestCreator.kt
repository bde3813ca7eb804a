/*
 * Checks a variant id and price, then builds the inventory variant request on the Default
 * dispatcher. A failed check throws IllegalArgumentException out of the suspend call, and no
 * request is returned.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.AddInventoryProductVariantRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AddInventoryProductVariantRequestCreator {

    suspend fun create(
        variantId: String,
        price: Double,
        inStock: Boolean
    ): AddInventoryProductVariantRequest {
        return withContext(Dispatchers.Default) {
            require(variantId.isNotBlank()) { "Can't create request without variant id" }
            // The check is strictly greater than zero, so a price of 0.0 is rejected along with
            // negatives; for example, price = 0.0 throws.
            require(price > 0.0) { "Can't create request with invalid price < 0: $price" }
            AddInventoryProductVariantRequest(
                variantId = variantId,
                price = price,
                inStock = inStock
            )
        }
    }
}
