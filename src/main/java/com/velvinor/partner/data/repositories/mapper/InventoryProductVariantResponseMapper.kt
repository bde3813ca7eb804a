/*
 * Checks an inventory product variant response and turns it into a database entity stamped with
 * the caller's sync time. Incomplete ids make it throw instead of returning an entity.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.InventoryProductVariantResponse
import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity
import kotlinx.coroutines.coroutineScope
import kotlin.math.max

object InventoryProductVariantResponseMapper {
    suspend fun map(response: InventoryProductVariantResponse, syncedAt: Long): InventoryProductVariantEntity = coroutineScope {
        // The ids are checked in the order retailer variant, product, variant, so the first blank
        // one decides the exception message; no entity is built unless all three are non-blank.
        if(response.retailerProductVariantId.isBlank()) {
            throw IllegalArgumentException("Can not map dukaan inventory product variant, without retailer variant id.")
        }
        if(response.productId.isBlank()) {
            throw IllegalArgumentException("Can not map dukaan inventory product variant without product id.")
        }
        if(response.variantId.isBlank()) {
            throw IllegalArgumentException("Can not map dukaan inventory product variant without variant id.")
        }
        // A negative price is clamped to zero, e.g. -5.0 is stored as 0.0, and syncedAt is stored
        // exactly as the caller passed it.
        InventoryProductVariantEntity(
            variantId = response.variantId,
            productId = response.productId,
            price = max(response.price, 0.0),
            inStock = response.inStock,
            retailerProductVariantId = response.retailerProductVariantId,
            syncedAt = syncedAt
        )
    }
}
