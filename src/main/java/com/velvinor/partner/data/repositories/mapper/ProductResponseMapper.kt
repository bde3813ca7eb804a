/*
 * Converts three kinds of product API responses into database entities, each on
 * Dispatchers.Default. The three kinds are nearby-retailer, popular and recommended products.
 * Every function first rejects a blank name or company name, then defaults a missing rank to 0 and
 * turns a non-blank relative image path into an absolute URL by joining it to baseUrl with a
 * slash. Only the nearby-retailer mapping also copies the technical name and the two minimum
 * base-unit prices.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.NearByRetailerProductItemResponse
import com.velvinor.partner.data.api.model.PopularProductResponse
import com.velvinor.partner.data.api.model.ProductRecommendationResponse
import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductResponseMapper {

    /**
     * The require checks run inside the withContext block, so a failure surfaces to the caller as
     * an IllegalArgumentException thrown from this suspend call before any entity is built.
     */
    suspend fun mapNearbyRetailerProducts(
            response: NearByRetailerProductItemResponse,
            baseUrl: String
    ): NearByRetailerProductsEntity = withContext(Dispatchers.Default) {
        // Blank covers both an empty and a whitespace-only string, so "  " is rejected just like
        // "".
        require(response.name.isNotBlank()) { "Name must not be empty." }
        require(response.companyName.isNotBlank()) { "Company name must not be empty." }

        // A null technical name is stored as "", while a null or blank image path stays null; for
        // example, baseUrl "B" with path "p.png" gives "B/p.png".
        NearByRetailerProductsEntity(
                productId = response.id,
                name = response.name,
                technicalName = response.technicalName.orEmpty(),
                rank = response.rank ?: 0,
                companyName = response.companyName,
                unit = response.unit,
                imagePath = response.imagePath?.takeIf { it.isNotBlank() }?.let { "$baseUrl/$it" },
                minBaseUnitPriceInclusiveGst = response.minBaseUnitPriceIncGst,
                minBaseUnitPriceInclusiveDiscountInclusiveGst = response.minBaseUnitPriceIncDiscountInclusiveGst,
        )
    }

    /**
     * Uses the same validation and image handling as mapNearbyRetailerProducts but stores no
     * technical name or prices.
     */
    suspend fun mapPopularProducts(
            response: PopularProductResponse,
            baseUrl: String
    ): PopularProductsEntity = withContext(Dispatchers.Default) {
        require(response.name.isNotBlank()) { "Name must not be empty." }
        require(response.companyName.isNotBlank()) { "Company name must not be empty." }

        PopularProductsEntity(
                productId = response.id,
                name = response.name,
                rank = response.rank ?: 0,
                companyName = response.companyName,
                unit = response.unit,
                imagePath = response.imagePath?.takeIf { it.isNotBlank() }?.let { "$baseUrl/$it" }
        )
    }

    /**
     * Same shape as mapPopularProducts, producing a RecommendedProductsEntity instead.
     */
    suspend fun mapRecommendedProducts(
            response: ProductRecommendationResponse,
            baseUrl: String
    ): RecommendedProductsEntity = withContext(Dispatchers.Default) {
        require(response.name.isNotBlank()) { "Name must not be empty." }
        require(response.companyName.isNotBlank()) { "Company name must not be empty." }

        RecommendedProductsEntity(
                productId = response.id,
                name = response.name,
                rank = response.rank ?: 0,
                companyName = response.companyName,
                unit = response.unit,
                imagePath = response.imagePath?.takeIf { it.isNotBlank() }?.let { "$baseUrl/$it" }
        )
    }
}
