/*
 * Flattens a list of challan responses into one ChallansInsertData holding the challan rows and
 * all their package rows. Relative image names are joined onto the base resource URL.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ChallanResponse
import com.velvinor.partner.data.database.entity.ChallanEntity
import com.velvinor.partner.data.database.entity.ChallanPackageEntity
import com.velvinor.partner.data.database.entity.ChallansInsertData
import kotlinx.coroutines.coroutineScope

object OrderChallansResponseMapper {

    suspend fun map(responses: List<ChallanResponse>, baseResUrl: String): ChallansInsertData = coroutineScope {
        val entities = mutableListOf<ChallanEntity>()
        val packageEntities = mutableListOf<ChallanPackageEntity>()
        // Challans and packages are appended in input order, and an empty list gives two empty
        // lists; isShipped is true only for shipped == 1; images splits on commas, drops blank
        // parts and prefixes each name, e.g. "a.jpg,,b.jpg" with base "R" gives "R/a.jpg" and
        // "R/b.jpg", while a null string leaves images null.
        responses.forEach { response ->
            val entity = ChallanEntity(
                id = response.Id,
                orderId = response.orderId,
                isShipped = response.shipped == 1,
                notes = response.notes,
                images = response.images?.split(",")?.filter { it.isNotBlank() }?.map { image -> "$baseResUrl/$image" },
                date = response.date,
                totalShipmentPrice = response.totalShipmentPrice.toDouble()
            )
            // Package images get the same prefix without a blank check; each package takes the
            // challan's shipped flag, and its challanId comes from invoiceId.
            val chunkPackages = response.packages.map { packageResponse ->
                ChallanPackageEntity(
                    id = packageResponse.Id,
                    image = "$baseResUrl/${packageResponse.image}",
                    challanId = packageResponse.invoiceId,
                    company = packageResponse.company,
                    sku = packageResponse.sku,
                    totalPrice = packageResponse.price.toDouble(),
                    isShipped = entity.isShipped
                )
            }
            entities.add(entity)
            packageEntities.addAll(chunkPackages)
        }
        ChallansInsertData(entities, packageEntities)
    }
}
