/*
 * Builds the API body for an owner update from an optional new name and an optional image URI. It
 * Base64-encodes the image on the Default dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import android.content.Context
import android.net.Uri
import com.velvinor.partner.data.api.model.ShopOwnerUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShopOwnerUpdateRequestCreator {

    suspend fun create(
        name: String?,
        image: Uri?,
        appContext: Context
    ): ShopOwnerUpdateRequest = withContext(Dispatchers.Default) {
        // At least one value must be given. A non-null name needs a non-whitespace character, so "
        // " is rejected, while a null name passes through as null.
        if (name == null && image == null) {
            throw IllegalStateException("There is no new owner name nor image update provided for shop owner update.")
        }
        require(name == null || name.isNotBlank()) {
            "Can't create owner update with blank name."
        }
        // A null image skips encoding and sends a null image string.
        val imageString: String? = image?.let {
            ImageUriBase64Encoder.encode(appContext, it)
        }
        ShopOwnerUpdateRequest(name, imageString)
    }
}
