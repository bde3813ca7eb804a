/*
 * Turns a recently bought products response into ProductRecentlyBoughtEntity rows, one per entry
 * in response.data.products, with each entry built on Dispatchers.Default. Nullable fields get
 * fixed defaults, and the image path is joined onto baseUrl.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProductsRecentlyBoughtResponse
import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProductRecentlyBoughtResponseMapper {
    suspend fun map(response: ProductsRecentlyBoughtResponse,baseUrl:String): List<ProductRecentlyBoughtEntity> {
        return response.data.products.map {
            withContext(Dispatchers.Default) {
                // Either check failing throws IllegalArgumentException out of map and discards
                // every entity built so far.
                require(it.name.isNotBlank()) { "Name must not be empty." }
                require(it.companyName.isNotBlank()) { "Company name must not be empty." }
                // A null technicalName is stored as "". A null or empty imagePath stays null, and
                // any other path is joined with a slash, so baseUrl "base" and "img/a.png" give
                // "base/img/a.png".
                ProductRecentlyBoughtEntity(
                    productId = it.id,
                    name = it.name,
                    technicalName = it.technicalName ?: "",
                    companyName = it.companyName,
                    unit = it.unit,
                    imagePath = if (it.imagePath.isNullOrEmpty()) null else "$baseUrl/${it.imagePath}",
                    minBaseUnitPriceInclusiveGst = it.minBaseUnitPriceIncGst,
                    minBaseUnitPriceInclusiveDiscountInclusiveGst = it.minBaseUnitPriceIncDiscountInclusiveGst
                )
            }
        }
    }
}
