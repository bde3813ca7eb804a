/*
 * Stores a picked shop image under a file name fixed by its type, then, while the fragment is
 * resumed, puts each emitted URI in the shared view model and opens the confirm screen.
 */
package com.velvinor.partner.shop

import android.net.Uri
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.image_picker.PickImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun UploadPhotoFragment.storeAndSetShopImage(
    scope: CoroutineScope,
    imageType: Shop.Image.Type,
    pickImageResult: PickImageResult
) {
    // Each type maps to one fixed name, so every pick of the same type is stored under the same
    // file name.
    val fileName = when (imageType) {
        Shop.Image.Type.OWNER -> "shop_owner_image.jpg"
        Shop.Image.Type.SHOP_INTERIOR -> "shop_interior_image.jpg"
        Shop.Image.Type.SHOP_FRONT -> "shop_front_image.jpg"
    }

    val uriFlow = scope.async {
        pickImageResult.store(
            requireContext(),
            fileName
        )
    }.await()

    whenResumed {
        uriFlow.collect { uri: Uri ->
            hideLoading()
            viewModel.newShopImageUri = uri
            navigation.navigateToConfirmImage(
                findNavController()
            )
        }
    }
}
