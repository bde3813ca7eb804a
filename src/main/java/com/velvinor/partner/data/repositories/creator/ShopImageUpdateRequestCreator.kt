/*
 * Builds the API body for replacing one shop image, and refuses owner images. It maps the domain
 * type to its API value and Base64-encodes the image from its URI, running on the Default
 * dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import android.content.Context
import android.net.Uri
import com.velvinor.partner.data.api.model.ShopImageUpdateRequest
import com.velvinor.partner.data.repositories.mapper.state_mapping.ShopImageTypeMapping
import com.velvinor.partner.domain.Shop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopImageUpdateRequestCreator {

    suspend fun create(
        type: Shop.Image.Type,
        appContext: Context,
        image: Uri
    ): ShopImageUpdateRequest = withContext(Dispatchers.Default) {
        // OWNER fails with IllegalArgumentException before any mapping or encoding starts. Owner
        // images go through ShopOwnerUpdateRequestCreator instead.
        if (type == Shop.Image.Type.OWNER) {
            throw IllegalArgumentException("You try to update shop owners image. Use dedicated repo method for this instead!")
        }
        val mappedType = ShopImageTypeMapping.getApiFromDomain(type)
        val imageString = ImageUriBase64Encoder.encode(appContext, image)
        ShopImageUpdateRequest(mappedType, imageString)
    }
}
