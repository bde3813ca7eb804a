/*
 * Uploads a new store-front image, replacing the image with the given id or adding one when no id
 * is given. Every result is forwarded to the caller's flow, and a success reloads the shop data so
 * shopFrontImage picks up the new image.
 */
package com.velvinor.partner.shop

import android.net.Uri
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanImageData
import kotlinx.coroutines.flow.MutableStateFlow

class UploadNewShopImageAction(
    private val viewModel: PartnerDukanViewModel,
    private val currentImageId: String?,
    private val newImage: Uri,
    private val response: MutableStateFlow<Resource<Int>>
) {
    suspend fun execute() {
        // The presence of an image id decides between replacing an existing image and adding a new
        // one.
        val request = if (currentImageId != null) {
            viewModel.partnerDukanRepository.updateShopImage(
                PartnerDukanImageData(
                    imageType = "STORE_FRONT",
                    imageURI = newImage
                ),
                currentImageId
            )
        } else {
            viewModel.partnerDukanRepository.addShopImage(
                PartnerDukanImageData(
                    imageType = "STORE_FRONT",
                    imageURI = newImage
                )
            )
        }
        // Unlike the other actions, this one does not cancel itself and keeps collecting until the
        // repository flow completes.
        request.collect {
            if (it is Success) {
                // The reload runs in its own job in the view model, so this collection continues
                // and emits the same Success afterwards.
                viewModel.loadDukaanRetailerData()
            }
            response.emit(it)
        }
    }
}
