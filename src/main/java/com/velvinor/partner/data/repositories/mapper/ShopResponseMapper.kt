/*
 * Converts a full shop API reply into ShopInsertData: one ShopEntity plus the ShopImageEntity list
 * for that shop. Work runs on Dispatchers.Default. The shop fields are validated and mapped first.
 * The images are then built against the resulting entity's id. Status and image-type strings
 * become stored integers through the state_mapping sets.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ShopResponse
import com.velvinor.partner.data.database.entity.ShopEntity
import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.database.entity.ShopInsertData
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopImageTypeMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopReviewStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopResponseMapper {

    /**
     * The shop is mapped before the images because each image takes shopId from shopEntity.id. A
     * failed shop check therefore stops the call before any image is looked at.
     */
    suspend fun map(response: ShopResponse): ShopInsertData = withContext(Dispatchers.Default) {
        val shopEntity = with(response.data.shop) {
            // An id of 0 or below, a blank reviewStatus or a blank name throws
            // IllegalArgumentException. The whole mapping is abandoned.
            require(id > 0) { "Can't map shop with invalid id" }
            require(reviewStatus.isNotBlank()) { "Can't map shop with blank reviewStatus" }
            require(name.isNotBlank()) { "Can't map shop with blank name" }

            ShopEntity(
                id = id,
                // Any review status other than VERIFIED is stored as UNKNOWN
                reviewStatusId = ShopReviewStatusMapping.values.getDatabaseFromApi(
                    when (reviewStatus) {
                        "VERIFIED" -> "VERIFIED"
                        else -> "UNKNOWN"
                    }
                ),
                name = name,
                aliasName = aliasName.getNullableValue(),
                address = address.getNullableValue(),
                town = town.getNullableValue(),
                subDistrict = subDistrict,
                district = district,
                state = state,
                country = country,
                pinCode = pinCode,
                additionalInfo = additionalInfo.getNullableValue(),
                landmark = landmark.getNullableValue(),
                ownerName = ownerName.getNullableValue(),
                ownerPhoneNumber = ownerPhoneNumber.getNullableValue(),
                webShopURL = webShopURL
            )
        }

        val shopImageEntities = with(response.data.shop) {
            // A null images list yields an empty list, as does an empty one. A single image with a
            // blank id, type or url throws. The shop is then lost too, since nothing is returned.
            images?.map { imageResponse ->
                require(imageResponse.id.isNotBlank()) { "Can't map shop-image with blank id" }
                require(imageResponse.type.isNotBlank()) { "Can't map shop-image with blank type" }
                require(imageResponse.url.isNotBlank()) { "Can't map shop-image with blank url" }
                ShopImageEntity(
                    id = imageResponse.id,
                    shopId = shopEntity.id,
                    typeId = ShopImageTypeMapping.values.getDatabaseFromApi(imageResponse.type),
                    url = imageResponse.url
                )
            } ?: listOf()
        }

        // The shop and its images are returned together, and every image already carries this
        // shop's id.
        ShopInsertData(shopEntity, shopImageEntities)
    }

    /**
     * Blank and null both collapse to null. For example, "  " gives null, while "Main St" is
     * returned unchanged.
     */
    fun String?.getNullableValue(): String? =
        if (isNullOrBlank()) null else this

}
