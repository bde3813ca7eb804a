/*
 * Adds many variants in one call by running the single-variant add use case on each map entry, one
 * after another, and returns each variant's Resource keyed by that variant.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddInventoryProductVariantsUseCase(
    private val addProduct: AddInventoryProductVariantUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(
        variants: Map<DukaanProductVariant, Double>
    ): Map<DukaanProductVariant, Resource<*>> {
        return withContext(dispatcher) {
            buildMap {
                // A failed Resource for one entry is stored and the loop goes on to the next.
                variants.forEach { (variant, price) ->
                    put(variant, addProduct(variant, price))
                }
            }
        }
    }
}
