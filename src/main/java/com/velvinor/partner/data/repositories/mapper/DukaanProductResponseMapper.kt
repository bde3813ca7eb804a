/*
 * Expands one product response into one DukaanProductVariantEntity for each usable variant, and
 * copies the product-level fields onto every row. Problems at the product level throw: a blank id,
 * name or company name, or an unknown category. A bad variant is only logged through Timber and
 * dropped, so one broken variant does not lose the others.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.DukaanProductResponse
import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory

import timber.log.Timber

object DukaanProductResponseMapper {

    suspend fun map(response: DukaanProductResponse, langIso: String, syncedAt: Long): List<DukaanProductVariantEntity> {
        require(response.productId.isNotBlank()) { "Can not map dukaan product without id." }
        require(response.name.isNotBlank()) { "Can not map dukaan product without name. Id:${response.productId}" }
        require(response.company.name.isNotBlank()) { "Can not map dukaan product without company name. Id:${response.productId}" }

        // error() throws IllegalStateException when the category string has no entry in
        // DukaanProductCategory.map.
        val category = response.category.let { category ->
            DukaanProductCategory.map[category] ?: error("Unknown category '${category}'.")
        }

        // An unknown or missing sub-category is accepted and becomes null, unlike an unknown
        // category.
        val subCategory = response.categoryExtension?.subCategory?.let {
            DukaanProductSubCategory.map[it]
        }

        val variants = response.variants
        // A product with no variants maps to an empty list, but only after all the checks above
        // have passed.
        if (variants.isNullOrEmpty()) return emptyList()
        // The checks run in order, so a blank variantId is reported before a blank quantity, and
        // mapNotNull leaves every rejected variant out of the result.
        return variants.mapNotNull { variant ->
            when {
                variant.variantId.isBlank() -> {
                    val error = IllegalArgumentException("Can not map dukaan product variant without variant id. Product id:${response.productId}")
                    Timber.e(error)
                    null
                }
                variant.quantity.isBlank() -> {
                    val error = IllegalArgumentException("Can not map dukaan product variant without quantity. Variant id:${variant.variantId}")
                    Timber.e(error)
                    null
                }
                else -> {
                    // Each row repeats the same category, sub-category, names, images and company
                    // name; only variantId and quantity differ between rows.
                    DukaanProductVariantEntity(
                        variantId = variant.variantId,
                        productId = response.productId,
                        name = response.name,
                        localizedName = response.localizedName,
                        localizedNameIso = langIso,
                        category = category,
                        subCategory = subCategory,
                        imageUrl = response.imageUrlFull,
                        imageThumbnailUrl = response.imageUrlThumbnail,
                        companyName = response.company.name,
                        quantity = variant.quantity,
                        syncedAt = syncedAt
                    )
                }
            }
        }
    }
}
