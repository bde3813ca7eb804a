/*
 * Builds the retailer's inventory grouped by product category by joining minimal inventory entries
 * with full variant details. The entries come from the repository cache when it is non-empty.
 * Otherwise they come from paging getInventory from page 1 at 100 per page. The single-product
 * variants use case is then called once per distinct product id, keeping only variants whose ids
 * appear in the inventory. Each entry is paired with its full variant through a map keyed by
 * variant id and wrapped by mapVariant. A Failure at any stage is returned immediately.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInventoryProductVariantsUseCase(
    private val repository: PartnerDukanRepository,
    private val getProductVariantsUseCase: GetSingleDukaanProductVariantsUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(): Resource<Map<DukaanProductCategory, List<InventoryProductVariant>>> =
        withContext(dispatcher) {

            val inventoryVariants = mutableListOf<InventoryProductVariantMinimal>()
            // A non-empty cache is taken as the whole inventory, and then no page is fetched.
            val cachedInventoryVariants = repository.getCachedRetailerInventory()
            if (cachedInventoryVariants.isNotEmpty()) {
                inventoryVariants.addAll(cachedInventoryVariants)
            } else {
                var pageNumber: Int? = 1
                while (pageNumber != null) {
                    when (val response = repository.getInventory(pageNumber, 100)) {
                        is Failure -> {
                            return@withContext Failure(response.failureType)
                        }

                        is Loading -> {
                            error("Loading state not expected here.")
                        }

                        is Success -> {
                            inventoryVariants.addAll(response.data.data)
                            val nextPageNumber = response.data.pageInfo.nextPageNumber
                            // Stop paging when the next page number repeats the current one.
                            pageNumber = nextPageNumber.takeIf { it != pageNumber }
                        }
                    }
                }
            }

            // Both lists keep duplicates and the order of inventoryVariants. Product ids are
            // deduplicated below, so entries for products A, A and B lead to two variant requests.
            val variantIds = inventoryVariants.map { it.variantId }
            val productIds = inventoryVariants.map { it.productId }
            val productVariants = mutableListOf<DukaanProductVariant>()
            productIds.distinct().forEach { productId ->
                when (val response = getProductVariantsUseCase(productId)) {
                    is Failure -> {
                        return@withContext Failure(response.failureType)
                    }

                    is Loading -> {
                        error("Loading state not expected here.")
                    }

                    is Success -> {
                        // Variants of a product that the retailer does not stock are dropped here,
                        // so only inventoried variants reach the lookup map.
                        productVariants.addAll(response.data.filter { it.variantId in variantIds })
                    }
                }
            }

            // If two fetched variants share a variantId, associateBy keeps the last one.
            val inventoryDetailsMap = productVariants.associateBy { it.variantId }
            // The result follows the order of inventoryVariants. requireNotNull throws
            // IllegalArgumentException when no fetched variant has an entry's variantId.
            val inventoryProductVariants = inventoryVariants.map { minimalInventoryDetails ->
                mapVariant(
                    fullVariant = requireNotNull(inventoryDetailsMap[minimalInventoryDetails.variantId]),
                    variantInventoryDetails = minimalInventoryDetails
                )
            }
            // groupBy keeps categories in first-seen order and keeps entries within each category
            // in inventory order.
            Success(inventoryProductVariants.groupBy { it.variant.category })
        }

    /**
     * Returns a view rather than a copy. Stock, price and retailer variant id are read from the
     * inventory entry on each access, while productId and variantId come from the full variant.
     */
    private fun mapVariant(
        fullVariant: DukaanProductVariant,
        variantInventoryDetails: InventoryProductVariantMinimal
    ): InventoryProductVariant = object : InventoryProductVariant {

        override val inStock: Boolean
            get() = variantInventoryDetails.inStock

        override val price: Double
            get() = variantInventoryDetails.price

        override val productId: String
            get() = variant.productId

        override val retailerProductVariantId: String?
            get() = variantInventoryDetails.retailerProductVariantId

        override val variant: DukaanProductVariant
            get() = fullVariant

        override val variantId: String
            get() = variant.variantId
    }
}
