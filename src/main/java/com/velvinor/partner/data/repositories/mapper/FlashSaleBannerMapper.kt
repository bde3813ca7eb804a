/*
 * Converts flash-sale product responses into FlashSaleProductEntity rows. It resolves image paths
 * against a base path and maps the dispatch label to its database id through
 * ProductDispatchLabelMapping. map walks the list in order, and mapEntity builds each item on
 * Dispatchers.Default.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.FlashSaleProductItemResponse
import com.velvinor.partner.data.database.entity.FlashSaleProductEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FlashSaleBannerMapper {

    suspend fun map(
        response: List<FlashSaleProductItemResponse>,
        baseImagePath: String
    ): List<FlashSaleProductEntity> {
        // A blank name or company name in any item throws, so one bad item fails the whole list.
        // An empty input list gives an empty result.
        return response.map {
            mapEntity(it, baseImagePath)
        }
    }

    private suspend fun mapEntity(
        response: FlashSaleProductItemResponse,
        baseUrl: String
    ): FlashSaleProductEntity {
        return withContext(Dispatchers.Default) {
            require(response.name.isNotBlank()) {
                "Name must not be empty."
            }
            require(response.companyName.isNotBlank()) {
                "Company name must not be empty."
            }
            // An image path that is null or empty becomes null. Otherwise it is joined to the base
            // with a slash, so base img and path a.png give img/a.png.
            FlashSaleProductEntity(
                productId = response.id,
                saleType = response.saleType,
                name = response.name,
                companyName = response.companyName,
                imagePath = response.imagePath?.takeIf { path -> path.isNotEmpty() }?.let { path ->
                    "$baseUrl/$path"
                },
                unit = response.unit,
                minBaseUnitPriceExclusiveGst = response.min_base_unit_price_exclusive_gst,
                price = response.price,
                dispatchLabelId = ProductDispatchLabelMapping.getDatabaseFromApi(response.label),
                dispatchFromDay = response.dispatch_from_day,
                dispatchToDay = response.dispatch_to_day,
            )
        }
    }
}
