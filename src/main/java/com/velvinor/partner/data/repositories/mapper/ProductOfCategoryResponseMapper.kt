/*
 * Converts every product in a category listing response into a ProductOfCategoryEntity tagged with
 * the given category. Each product passes the same name, company name and dispatch checks as the
 * product-details mapper. A single invalid product throws IllegalArgumentException and aborts the
 * whole call, so a partial list is never returned.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductOfCategoryResponse
import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.domain.ProductDispatchLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductOfCategoryResponseMapper {
    /**
     * categoryId is stored as parentCategoryId on every entity, and baseUrl prefixes nonblank
     * image paths.
     */
    suspend fun map(
        categoryId: Int,
        productOfCategoryResponse: ProductOfCategoryResponse,
        baseUrl: String
    ): List<ProductOfCategoryEntity> {
        // List.map is inline, so each withContext call suspends in turn and the output keeps the
        // response order. An empty product list yields an empty list.
        return productOfCategoryResponse.data.products.map { response ->
            withContext(Dispatchers.Default) {
                require(response.name.isNotBlank()) { "Name must not be empty." }
                require(response.companyName.isNotBlank()) { "Company name must not be empty." }
                val dispatchLabelDomain = ProductDispatchLabelMapping.getDomainFromApi(response.dispatchLabel)
                // Reads as "if WITHIN_DAYS then dispatchToDay must be nonzero". For example,
                // WITHIN_DAYS with 0 throws, while any other label with 0 passes.
                require(dispatchLabelDomain != ProductDispatchLabel.WITHIN_DAYS || response.dispatchToDay != 0) {
                    "Product dispatch_label is '$dispatchLabelDomain', but 'dispatch_to_day' is 0."
                }

                // Nulls in technicalName and description become empty strings. A null or blank
                // imagePath stays null, and otherwise "img/a.png" becomes "$baseUrl/img/a.png".
                ProductOfCategoryEntity(
                    productId = response.id,
                    parentCategoryId = categoryId,
                    name = response.name,
                    categoryName = response.categoryName,
                    technicalName = response.technicalName.orEmpty(),
                    companyName = response.companyName,
                    description = response.description.orEmpty(),
                    unit = response.unit,
                    imagePath = response.imagePath?.takeIf { imagePath ->
                        imagePath.isNotBlank()
                    }?.let { imagePath ->
                        "$baseUrl/$imagePath"
                    },
                    goodsAndServiceTax = response.goodsAndServiceTax,
                    discountRate = response.discountRate,
                    categoryDiscount = response.categoryDiscount,
                    discountPerUnitInInr = response.discountPerUnitInInr,
                    packagesCount = response.packagesCount,
                    minBaseUnitPriceInclusiveGst = response.minBaseUnitPriceIncGst,
                    minBaseUnitPriceExclusiveGst = response.minBaseUnitPriceExcGst,
                    minBaseUnitPriceInclusiveDiscountInclusiveGst = response.minBaseUnitPriceIncDiscountInclusiveGst,
                    dispatchLabelId = ProductDispatchLabelMapping.getDatabaseFromApi(response.dispatchLabel),
                    dispatchFromDay = response.dispatchFromDay,
                    dispatchToDay = response.dispatchToDay
                )
            }
        }
    }
}
