/*
 * Turns the API reply to a shop-image update into a ShopImageEntity for the given shop. It runs on
 * Dispatchers.Default. It rejects the reply before building anything if the image id, type or url
 * is blank. It resolves the API type string to a stored integer through ShopImageTypeMapping.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ShopImageUpdateResponse
import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopImageTypeMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopImageUpdateResponseMapper {

    /**
     * Any require failure throws IllegalArgumentException out of the suspend call. In that case no
     * entity is returned.
     */
    suspend fun map(response: ShopImageUpdateResponse, shopId: Int): ShopImageEntity =
        withContext(Dispatchers.Default) {
            with(response.data.image) {
                require(id.isNotBlank()) { "Can't map shop-image with blank id" }
                require(type.isNotBlank()) { "Can't map shop-image with blank type" }
                require(url.isNotBlank()) { "Can't map shop-image with blank url" }
            }

            // This runs only after all three checks above pass. The shop id comes from the caller,
            // not from the reply.
            with(response.data.image) {
                ShopImageEntity(
                    id = id,
                    shopId = shopId,
                    typeId = ShopImageTypeMapping.values.getDatabaseFromApi(type),
                    url = url
                )
            }
        }
}
