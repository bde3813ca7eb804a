/*
 * Returns the retailer product variant id from an add-variant response, computed on the default
 * dispatcher. It fails with IllegalArgumentException when the id is blank.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.AddInventoryProductVariantResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AddInventoryProductVariantResponseMapper {

    suspend fun map(response: AddInventoryProductVariantResponse): String = withContext(Dispatchers.Default) {
        when {
            // Whitespace-only ids also count as blank, so callers never get an empty id back.
            response.retailerProductVariantId.isBlank() -> {
                throw IllegalArgumentException("Can not map retailer product variant id when id is blank.")
            }

            else -> {
                response.retailerProductVariantId
            }
        }
    }
}
